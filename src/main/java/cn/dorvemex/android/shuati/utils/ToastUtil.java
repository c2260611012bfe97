/*
 * Shows toasts through one shared Toast and shortens them: each call removes the pending hide task
 * and reposts it for 1000 ms, so the current toast is cancelled about a second after the last
 * call, whatever length is passed.
 */
package cn.dorvemex.android.shuati.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

public class ToastUtil {
	/**
	 * Created when the class loads, so it uses the looper of the loading thread.
	 */
	private static Handler handler = new Handler();

	private static Toast toast = null;
	private static Runnable hideRunnable = new Runnable() {
		
		@Override
		public void run() {
			toast.cancel();
		}
	};
	
	public static void showToast(Context context, int strResId,int lengthTime) {
		showToast(context, context.getResources().getString(strResId),lengthTime);
	}
	
	public static void showToast(Context context, String strText,int lengthTime) {
		handler.removeCallbacks(hideRunnable);
		toast = Toast.makeText(context, strText, lengthTime);
		handler.postDelayed(hideRunnable, 1000);
		toast.show();
	}
	
	public static void showToast(Context context, View view,int lengthTime) {
		handler.removeCallbacks(hideRunnable);
		// Reuses the shared toast, including one made by the String overload, and swaps in the new
		// view.
		if(toast==null){
			toast=new Toast(context);
		}
		handler.postDelayed(hideRunnable, 1000);
		toast.setView(view);
		toast.setDuration(lengthTime);
		toast.show();
	}
	
	public static void showToast(Context context, View view,int lengthTime,int x,int y,int z) {
		handler.removeCallbacks(hideRunnable);
		if(toast==null){
			toast=new Toast(context);
		}
		handler.postDelayed(hideRunnable, 1000);
		toast.setView(view);
		toast.setDuration(lengthTime);
		toast.setGravity(x, y, z);
		toast.show();
	}
	
}
