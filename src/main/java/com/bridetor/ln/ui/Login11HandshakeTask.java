/*
 * Runs a background key exchange before login for ActivityLogin11. It decodes the embedded
 * certificate, generates a random 24-byte key, RSA-encrypts that key with the certificate's public
 * key and posts it to the session base URL plus ServiceClient.servicePath. On the UI thread, a
 * HandShake reply stores its sessionId in RequestParams and calls submitLogin on the activity. Any
 * other reply, or a failure, dismisses progress and shows an error dialog on
 * ActivityLogo.instance.
 */
package com.bridetor.ln.ui;

import android.os.AsyncTask;

import com.bridetor.ln.crypto.CertificateCodec;
import com.bridetor.ln.net.RequestParams;
import com.bridetor.ln.net.ServiceClient;
import com.bridetor.ln.util.CommonUtils;

import java.io.ByteArrayInputStream;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Hashtable;

import javax.crypto.Cipher;

final class Login11HandshakeTask extends AsyncTask {
    final ActivityLogin11 loginActivity;

    Login11HandshakeTask(ActivityLogin11 loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * Returns the parsed reply, or null when any step throws, such as certificate parsing, cipher
     * setup or the post. onPostExecute treats null as a connection error.
     */
    private Hashtable requestHandshake() {
        Hashtable hashedResult;
        try {
            // 获得证书信息
            final byte[] certBytes = CertificateCodec.decode(ActivityLogin11.getBase64Data());
            final Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(
                  new ByteArrayInputStream(certBytes));
            // 生成24字节长度的随机串
            final byte[] sessionKey = new byte[24];
            final SecureRandom rnd = new SecureRandom();
            rnd.nextBytes(sessionKey);
            // RSA加密
            final Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            rsaCipher.init(Cipher.ENCRYPT_MODE, cert);
            final byte[] encryptedKey = rsaCipher.doFinal(sessionKey);
            // The plain key is stored before the post. It therefore stays set in RequestParams
            // even when the post throws and null is returned.
            RequestParams.sessionKey = sessionKey;

            final ServiceClient sc = ServiceClient.getInstance();
            final String addr = this.loginActivity.app.session.baseUrl + ServiceClient.servicePath;
            hashedResult = sc.post(addr, encryptedKey);
        } catch(Exception e) {
            CommonUtils.logDebug("Update Exception = " + e.toString());
            hashedResult = null;
        }
        return hashedResult;
    }

    /**
     * Runs requestHandshake off the UI thread and ignores the params.
     */
    protected final Object doInBackground(Object params[]) {
        return requestHandshake();
    }

    /**
     * Runs on the UI thread with the Hashtable returned by doInBackground, or null.
     */
    protected final void onPostExecute(Object obj) {
        Hashtable hashedResult = (Hashtable) obj;
        super.onPostExecute(hashedResult);
        if(hashedResult != null) {
            final Object type = hashedResult.get("serviceType");
            // Only a HandShake reply goes on to submitLogin. Any other non-null reply shows its
            // message.
            if("HandShake".equals(type)) {
                RequestParams.session = hashedResult.get("sessionId");
                this.loginActivity.submitLogin();
            } else {
                CommonUtils.dismissProgress();
                // A non-HandShake reply has its message entry cast to String and shown as the
                // error text.
                CommonUtils.showErrorDialog(ActivityLogo.instance, "提示", (String) hashedResult.get("message"));
            }
        } else {
            CommonUtils.dismissProgress();
            // A null result shows the fixed connection-error text asking the user to check the
            // network.
            CommonUtils.showErrorDialog(ActivityLogo.instance, "提示", "连接错误，请检查网络！");
        }
    }
}
