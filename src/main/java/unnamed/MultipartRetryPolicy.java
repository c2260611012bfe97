package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

/**
 * Retry policy of a multipart upload: timeout in milliseconds, retries and backoff multiplier.
 */
public class MultipartRetryPolicy extends DefaultRetryPolicy {
    final Request request;

    public MultipartRetryPolicy(Request request, int timeoutMs, int maxRetries, float backoffMultiplier) {
        // With 5000 ms, multiplier 1 and 2 retries, Volley's attempts time out at 5000, 10000,
        // then 20000 ms.
        super(timeoutMs, maxRetries, backoffMultiplier);
        this.request = request;
    }
}
