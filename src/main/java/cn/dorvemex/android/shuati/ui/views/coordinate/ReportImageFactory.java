package cn.dorvemex.android.shuati.ui.views.coordinate;

/**
 * Density-scaled margins and timing maths for the reveal animation, plus a Gaussian curve helper.
 */
public class ReportImageFactory {
	/**
	 * Durasi angimasi dalam ms (1 detik=1000ms)
	 */
	public static final int MAGIC_DURATION = 500;
	/**
	 * jeda tiap slot dalam ms.
	 * jumlah iterasi slot nanti adalah durasinya dibagi dengan
	 * jeda. jadi jumlah iterasi adalah 500 / 15 = 33.3333 ~ 34
	 */
	public static final int MAGIC_DELAY = 15;
	public static final int LEFT_MARGIN = 0;
	public static final int BTM_MARGIN = 0;
	
	public final int RIGHT_MARGIN;
	public final int TOP_MARGIN;
	public final float MAGIC_MIN_SLOT;

	private int dp2pixel(int dp, float density) {
		return (int) (dp * density + 0.5);
	}
	
	public ReportImageFactory(float density) {
		/**
		 * secara hitungan matematis, fungsi magis kita akan
		 * mencapai ujung pada durasi MAGIC_DURATION.
		 * jadi minimal harus sepanjang 1 piksel
		 */
		this.MAGIC_MIN_SLOT = dp2pixel(1, density);
		this.RIGHT_MARGIN = dp2pixel(20, density);
		this.TOP_MARGIN = dp2pixel(30, density);
	}
	
	/**
	 * Kalau mau 1 piksel perlu delay berapa ms?
	 * 
	 * slot durasi
	 * -----------
	 * lebar durasi
	 * 
	 * semua satuan ms kecuali slot, dalam piksel
	 * @param slot dalam piksel
	 * @param width - dalam piksel, digunakan untuk menghitung jumlah iterasi
	 * @return jumlah ms
	 */
	public static int calMagicDelay(float slot, float width) {
		// Time for one slot, e.g. slot 15 px over width 500 px gives 500 * 15 / 500 = 15 ms.
		return Math.round(MAGIC_DURATION * slot / width);
	}
	
	/**
	 * Menghitung slot magi (in pixel)
	 * @param width - lebar 
	 */
	public float calMagicSlot(float width) {
		// Pixels to advance each frame so the full width takes MAGIC_DURATION, e.g. width 1000
		// gives 15 * 2 = 30 px; never less than MAGIC_MIN_SLOT.
		float i = MAGIC_DELAY * (width / MAGIC_DURATION);		
		return i < MAGIC_MIN_SLOT ? MAGIC_MIN_SLOT : i; 
	}
	
	public static float dist(float x, float m, float s) {
		// Normal density with mean m and spread s; 6.2832 stands in for 2π, and s must be nonzero.
		return (float) ((1.0 / (s * Math.sqrt(6.2832))) * 
				Math.exp(- (x - m) * (x - m) / (2 * s * s)));
	}
	
	/**
	 * @param width lebar dalam piksel
	 * @param magicNumber faktor angka ajaib
	 * 	(yang menentukan bentuk distribusi normal)
	 * @param stdev standar deviasi
	 * @return float array d(i) = dist(i)
	 */
	public static float[] dists(int width, float magicNumber, float stdev) {
		// The array has width + 1 entries, so both ends 0 and width are included.
		float[] ds = new float[width+1];
		for (int i = 0; i <= width; i++) {
			ds[i] = dist(i, magicNumber, stdev);
		}
		return ds;
	}
	
	
	/**
	 * cari ketinggian maksimum
	 * @param a Array of float
	 * @return float
	 */
	public static float getMax(float[] a) {
		if (a == null || a.length == 0) {
			return 0;
		}
		float m = a[0];
		for (int i = 1; i < a.length; i++) {
			if (m < a[i]) {
				m = a[i];
			}
		}
		return m;
	}
	
}
