/*
 * Builds the pinned trust manager from a BKS keystore stored in the assets. The file name,
 * password and comma-separated aliases come from string resources. initTrustManager stores the
 * manager in a static field, which getTrustManager and pinSSL then read. initTrustManager must
 * succeed first, or getTrustManager throws RuntimeException.
 */
package com.lorvidex.confirmed.utils.security;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SSLUtils      
{

	private static final String TAG = SSLUtils.class.getSimpleName();
	
	/**
	 * Shared by the whole process and set only at the end of a successful load.
	 */
	private static X509TrustManager sTrustManager;
	
	private final static String KEYSTORE_TYPE = "BKS";

	public static X509TrustManager getTrustManager()
	{
		if (sTrustManager == null)
		{
			throw new RuntimeException("getTrustManager: Call initTrustManager() before retrieving TrustManager");
		}
		return sTrustManager;
	}

	public static SSLSocketFactory pinSSL()
	{
		try
		{
			SSLContext sc = SSLContext.getInstance("SSL");
			sc.init(null, new TrustManager[]
			{ SSLUtils.getTrustManager() }, null);

			return sc.getSocketFactory();

		} catch (KeyManagementException | NoSuchAlgorithmException e)
		{
		}

		// Reached when one of the caught exceptions occurs. The RuntimeException from
		// getTrustManager is not caught, so it reaches the caller.
		return null;
	}

	public static void initTrustManager(Context context, int fileId, int passwordId, int aliasesId)
	{
		try
		{
			final KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
			final InputStream in = context.getAssets().open(context.getString(fileId));
			keyStore.load(in, context.getString(passwordId).toCharArray());
			in.close();

			String aliasesString = context.getString(aliasesId);
			// Aliases are not trimmed, so "a, b" looks up " b". An unknown alias makes
			// getCertificate return null, and the next line then throws NullPointerException,
			// which is not caught.
			String[] aliases = aliasesString.split(",");
			
			SBTrustManager trustManager = new SBTrustManager();
			
			for (String alias : aliases)
			{
				Certificate cert = keyStore.getCertificate(alias);
				
				PublicKey pk = cert.getPublicKey();

				// Uses the same unsigned-hex encoding as SBTrustManager, so the strings can match.
				String keyString = new BigInteger(1 /* positive */, pk.getEncoded()).toString(16);

				trustManager.addKey(keyString);
			}

			// Assigned only after every alias has loaded, so a failure keeps whatever value was
			// stored before.
			sTrustManager = trustManager;
			
		} catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e)
		{
			Log.e(TAG, "initTrustManager: failed to load keystore", e);
		}
	}

}
