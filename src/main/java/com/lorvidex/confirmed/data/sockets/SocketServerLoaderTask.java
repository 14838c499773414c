package com.lorvidex.confirmed.data.sockets;

import android.os.AsyncTask;

import com.lorvidex.confirmed.data.sockets.messages.vo.SocketServersVO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask to load the socket servers file and parse it into a SocketServersVO
 *
 */
public class SocketServerLoaderTask extends AsyncTask<String, Void, String>
{
	// Private Static Constants
	// ==================================================
	@SuppressWarnings("unused")
    private static final String TAG = SocketServerLoaderTask.class.getSimpleName();

	// Private Member Variables
	// ==================================================
	private TaskCompleteListener _listener;

	// Constructors
	// ==================================================
	public SocketServerLoaderTask(TaskCompleteListener listener) {

		_listener = listener;
	}

	// AsyncTask Methods
	// ==================================================

	@Override protected String doInBackground(String... params)
	{
		// Returns the whole response body, or null on any failure. onPostExecute turns null into
		// onTaskLoadError.
		URL socketServersUrl;
		BufferedReader in;

		// Make an URL from the given string
		try
		{
			// Only params[0] is read, and it must be present.
			socketServersUrl = new URL(params[0]);
		}
		catch (MalformedURLException e)
		{
			e.getMessage();
			return null;
		}

		// Open a stream from the URL
		try
		{
			in = new BufferedReader(new InputStreamReader(socketServersUrl.openStream(), "UTF-8"));
		}
		catch (IOException e)
		{
			e.getMessage();
			return null;
		}

		// Read chunks and add them to a local StringBuilder
		StringBuilder stringBuilder = new StringBuilder();
		char buffer[] = new char[1024];
		int read;

		try
		{
			// -1 = end of stream
			while ((read = in.read(buffer)) != -1)
			{
				// Only the chars actually read are appended, since the last chunk is usually
				// shorter than 1024.
				stringBuilder.append(buffer, 0, read);
			}
		}
		catch (IOException e)
		{
			e.getMessage();
			return null;
		}
		finally
		{
			try
			{
				in.close();
			}
			catch (IOException e)
			{
				e.getMessage();
			}
		}

		return stringBuilder.toString();
	}

	/**
	 * doInBackground is done, convert to a SocketServersVO and notify the listener with it
	 *
	 */
	@Override protected void onPostExecute(String value)
	{
		// A failed download and unparsable JSON both report onTaskLoadError, so the caller's retry
		// covers both cases.
		if (value == null)
		{
			_listener.onTaskLoadError();
		}
		else
		{
			try
			{
				JSONObject json = new JSONObject(value);
				SocketServersVO serversVO = new SocketServersVO(json);
				_listener.onTaskCompleted(serversVO);
				// The listener is released only after a successful parse.
				_listener = null;
			}
			catch (JSONException e)
			{
				e.getMessage();
				_listener.onTaskLoadError();
			}
		}
	}

	// Inner Classes / Interfaces
	// ==================================================
	public interface TaskCompleteListener
	{
		/**
		 * Called when the SocketServerLoaderTask has finished parsing
		 *
		 * @param servers New SocketServersVO object
		 */
		public void onTaskCompleted(SocketServersVO servers);

		/**
		 * Called if the SocketServerLoaderTask could not load the server data
		 */
		public void onTaskLoadError();
	}
}
