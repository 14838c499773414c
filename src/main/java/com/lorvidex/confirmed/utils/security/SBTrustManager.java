/*
 * Trusts a server chain only when it passes two checks: every default system trust manager must
 * accept it, and at least one certificate in it must carry a public key that was pinned through
 * addKey. Pinned keys are the lowercase hex of the encoded public key, the same form that SSLUtils
 * produces, and they are compared case-insensitively.
 */
package com.lorvidex.confirmed.utils.security;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SBTrustManager implements X509TrustManager
{
	private static final String TAG = SBTrustManager.class.getSimpleName();
			
	private ArrayList<String> _keys = new ArrayList<String>();

	public SBTrustManager()
	{
	
	}

	public final void addKey(String key)
	{
		_keys.add(key);
	}

	public final void checkClientTrusted(X509Certificate[] chain, String authType)
	{

	}

	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
	{

		// An empty chain raises IllegalArgumentException rather than CertificateException.
		if (chain.length == 0)
		{
			throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
		}

		// Only RSA-based key exchanges are accepted, and this check runs before any chain
		// validation.
		if (!(authType.equalsIgnoreCase("ECDHE_RSA") || authType.equalsIgnoreCase("RSA") || authType.equalsIgnoreCase("DHE_RSA")))
		{
			throw new CertificateException("checkServerTrusted: AuthType is " + authType + ", not ECDHE_RSA or RSA");
		}

		// 1. FIRST validate the chain against the system trusted CAs
		try
		{
			TrustManagerFactory tmf = null;

			tmf = TrustManagerFactory.getInstance("X509");
			// Passing a null KeyStore makes the factory use the platform's default trust store.
			tmf.init((KeyStore) null);

			TrustManager[] trustManagers = tmf.getTrustManagers();
			for (TrustManager trustManager : trustManagers)
				((X509TrustManager) trustManager).checkServerTrusted(chain, authType);

		} catch (Exception e)
		{
			// Any failure, including a failed cast, is reported as CertificateException.
			throw new CertificateException(e);
		}

		// 2. THEN if passed, check the pinned public keys
		for (X509Certificate x509Certificate : chain)
		{
			// A non-RSA key met before a match throws ClassCastException here.
			RSAPublicKey pk = (RSAPublicKey) x509Certificate.getPublicKey();

			// Signum 1 reads the DER bytes as unsigned. For example, bytes 0x30 0x82 become
			// "3082".
			String serverKey = new BigInteger(1 /* positive */, pk.getEncoded()).toString(16);

			for (String key : _keys)
			{
				if (key.equalsIgnoreCase(serverKey))
				{
					// A match on any certificate in the chain, leaf or issuer, is enough.
					return;
				}
			}
		}

		throw new CertificateException();
	}

	public final X509Certificate[] getAcceptedIssuers()
	{
		return new X509Certificate[0];
	}

}
