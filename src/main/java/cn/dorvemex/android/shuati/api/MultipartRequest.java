/*
 * Uploads one image as a multipart/form-data request and decodes the JSON reply through
 * JsonRequest. Each constructor stores the file name and image type, then builds the whole body at
 * once, so those fields must be set before buildBody runs. The two constructors without the avatar
 * flag POST under the form field images, and the one with the flag PUTs under avatar. getHeaders
 * adds the user's identity from stored preferences, plus a time-based sign when a token exists.
 */
package cn.dorvemex.android.shuati.api;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import unnamed.OnResponseSuccessListener;
import unnamed.OnResponseErrorListener;
import unnamed.PostSuccessListener;
import unnamed.PostErrorListener;
import unnamed.PutSuccessListener;
import unnamed.PutErrorListener;
import unnamed.MultipartRetryPolicy;

public class MultipartRequest <T> extends JsonRequest<T> {

    public final static String TAG = "MultipartRequest";
    public final static int VERSION = 1;

    /**
     * The byte length of body, sent as the Content-Length header. It stays 0 if building the body
     * failed.
     */
    private int contentLength;
    private byte[] body;

    private String fileName;

    private String imageType;
    
    /**
     * The delimiter lines in buildBody are "--" followed by this value, and the closing one adds
     * "--" at the end too. This matches the boundary that getBodyContentType advertises.
     */
    private final String boundary = "----WebKitFormBoundarywYAvACQXP9rE15YY";  
    private final String dashes = "--";
    private final String lineBreak = "\r\n";
    /**
     * Selects the form field name. Only the PUT constructor sets it, and it must be set before
     * buildBody.
     */
    boolean avatar;

    public MultipartRequest(Class<T> clazz, String url, final OnResponseListener<T> listener, byte[] datas, String fileName, String imageType) {
        // Posts under the images field. Unlike the other two constructors, this one does not call
        // setRetryPolicy.
        super(clazz, Request.Method.POST, url, new OnResponseSuccessListener(listener), new OnResponseErrorListener(listener));
        this.fileName=fileName;
        this.imageType=imageType;
        buildBody(datas);
    }

    public MultipartRequest(Class<T> clazz, String url, final BasicResponseListener<T> listener, byte[] datas, String fileName, String imageType) {
        super(clazz, Request.Method.POST, url, new PostSuccessListener(listener), new PostErrorListener(listener));
        this.fileName=fileName;
        this.imageType=imageType;
        buildBody(datas);
        //设置超时时间，重试次数，超时时间指数
        setRetryPolicy(getRetryPolicy());
    }
    
    public MultipartRequest(Class<T> clazz, String url, final BasicResponseListener<T> listener, byte[] datas, String fileName, String imageType,boolean avatar) {
        // avatar is assigned before buildBody, so the part is named avatar instead of images.
        super(clazz, Request.Method.PUT, url, new PutSuccessListener(listener), new PutErrorListener(listener));
        this.avatar=avatar;
        this.fileName=fileName;
        this.imageType=imageType;
        buildBody(datas);
        //设置超时时间，重试次数，超时时间指数
        setRetryPolicy(getRetryPolicy());
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // Each call builds a new policy object tied to this request.
        return new MultipartRetryPolicy(
                this,
                20000,
                1,
                1.0f);
    }

    /**
     * Writes a single part: the delimiter, a Content-Disposition line with the file name, a
     * Content-Type line, a blank line, the raw bytes, and then the closing delimiter.
     */
    private void buildBody(byte[] datas){
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(outputStream);
        try {
            dos.writeBytes("------WebKitFormBoundarywYAvACQXP9rE15YY\r\n");
            if(avatar)
                dos.writeBytes("Content-Disposition: form-data; name=\"avatar\"; filename=\""+fileName+"\"\r\n");
            else
                dos.writeBytes("Content-Disposition: form-data; name=\"images\"; filename=\""+fileName+"\"\r\n");
            // jpg is mapped to jpeg, so "jpg" gives image/jpeg while "png" gives image/png. A null
            // imageType throws here and is caught below.
            dos.writeBytes("Content-Type: image/"+(imageType.equals("jpg")?"jpeg":imageType)+"\r\n");
            dos.writeBytes("\r\n");
            dos.write(datas, 0, datas.length);
            dos.writeBytes("\r\n------WebKitFormBoundarywYAvACQXP9rE15YY--\r\n");
            dos.flush();

            body=outputStream.toByteArray();
            contentLength=body.length;
            dos.close();
            outputStream.close();
        } catch (Exception e) {
            // On any failure the stack trace is logged, body stays null and contentLength stays 0.
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public byte[] getBody(){
        return body;
    }

    @Override
    public Map<String, String> getHeaders() {
        UserInfoPref_ userInfoPref_ = new UserInfoPref_(ChampionApplication.getContext());

        // The version, package and machine values from JsonRequest are overwritten below with the
        // same values.
        Map<String, String> headerParams = super.getHeaders();
        headerParams.put("User-Agent", userAgent());
        headerParams.put("gradeType", String.valueOf(userInfoPref_.gradeType().get()));
        headerParams.put("version", String.valueOf(55));
        headerParams.put("package", "cn.dorvemex.android.shuati");
        headerParams.put("pkg", "cn.dorvemex.android.shuati");
        headerParams.put("machine", Build.BRAND);
        // huid is sent even when the stored id is empty, whereas uid is added only when it is
        // non-empty.
        headerParams.put("huid", userInfoPref_.uId().get());
        String uid = userInfoPref_.uId().get();
        if (!TextUtils.isEmpty(uid)) {
            headerParams.put("uid", uid);
        }
        String token = userInfoPref_.token().get();
        if(!TextUtils.isEmpty(token)) {
            headerParams.put("token", token);
            // The timestamp is 14 digits, from the year down to the seconds, in the device's
            // default time zone.
            String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String digestedPwd;

            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest((token+timestamp).getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder(digest.length*2);
                for (byte b: digest) {
                    // Bytes below 16 are padded so each byte gives exactly two hex digits. For
                    // example, 0x0a becomes "0a" rather than "a", which keeps the digest at 32
                    // characters.
                    if ((b & 0xff) < 16) {
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(b & 0xff));
                }

                digestedPwd = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("MD5 should be supported?", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UTF-8 should be supported?", e);
            }

            // The sign is the 14-digit timestamp followed by the 32-character MD5 hex of token
            // plus timestamp, 46 characters in all.
            String sign = timestamp+digestedPwd;
            headerParams.put("sign", sign);
        }
        String cookie = userInfoPref_.cookie().get();
        if(!TextUtils.isEmpty(cookie)) {
            headerParams.put("Cookie", cookie);
        }
        String userName = ChampionApplication.getUserName();
        if(!TextUtils.isEmpty(userName))
            headerParams.put("userName", Base64.encodeToString(userName.getBytes(), Base64.DEFAULT));
        // The length comes from the body built in the constructor.
        headerParams.put("Content-Length",String.valueOf(contentLength));
        headerParams.put("Connection","Keep-Alive");
        return headerParams;

    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    /**
     * Builds the same user-agent text as Api's private builder. It has package access so
     * getHeaders can use it.
     */
    static String userAgent() {

        return "api-client/1"
                + " "
                + "cn.dorvemex.android.shuati"
                + "/"
                + "3.4.2"
                + "("
                + 55
                + ")"
                + "[" + "wdjAndroid/" + Build.VERSION.SDK_INT;
    }

}
