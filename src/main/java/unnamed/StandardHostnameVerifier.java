/*
 * Delegates each check to HttpsURLConnection's default hostname verifier, looked up on every call,
 * so a later change to that default takes effect.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class StandardHostnameVerifier implements HostnameVerifier
{

    @Override
    public final boolean verify(String hostname, SSLSession session)
    {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
