/*
 * Routes a Volley outcome to subclass callbacks: a null error means success. Otherwise, 403 and
 * 401 responses first start a redirect screen, and then onError still runs. Subclasses supply
 * onSuccess and onError, and the context given at construction is used to start the redirect
 * screens.
 */
package cn.dorvemex.android.shuati.api;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.ui.activity.ForbiddenActivity;
import cn.dorvemex.android.shuati.ui.activity.DralatroForbiddenActivity_;

import com.android.volley.VolleyError;

public abstract class BasicResponseListener <Result>{
	
	private Context context;

    public BasicResponseListener(Context c){
        this.context=c;
    }

    public void onResponse(Result result, VolleyError error){
        if(error == null){
            onSuccess(result);
        }else{
            // Errors that carry no HTTP response skip the redirects and go straight to onError.
            if(error.networkResponse != null){
                if (error.networkResponse.statusCode == 403){
                    if(ChampionApplication.isTablet())
                        DralatroForbiddenActivity_.intent(context).start();
                    else
                        ForbiddenActivity.startActivity(context);
                }else if (error.networkResponse.statusCode == 401){
                    // On tablets a 401 opens the same forbidden screen as a 403. Phones show a
                    // toast and return to the main activity.
                    if(ChampionApplication.isTablet())
                        DralatroForbiddenActivity_.intent(context).start();
                    else {
                        Toast.makeText(ChampionApplication.getContext(), "\u8d26\u53f7\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u54e6~", Toast.LENGTH_SHORT).show();
                        ChampionApplication.startMainActivity(context);
                    }

                }
            }

            // This runs for every error, including a 403 or 401 after its redirect has been
            // started.
            onError(error);
        }
    }
	
	protected abstract void onSuccess(Result result);
	
	protected abstract void onError(VolleyError error);

}
