/*
 * Posts a ServiceRequest's body to its URL off the main thread. doInBackground hands both to the
 * static post(), which can also be called on its own. Any IOException, or any status outside 200
 * to 299, yields null, which makes the task's result false.
 */
package com.mirizo.cmpautomotiveltd.pro.data.requests;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Posts a service request to the dealer's server: true on a 2xx reply. */
public class ServiceRequestTask extends AsyncTask<Void, Void, Boolean> {
	final ServiceRequest request;

	public ServiceRequestTask(ServiceRequest request) {
		this.request = request;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return post(request.url, request.body) != null;
	}

	/** Posts a form body, giving the reply's first line on a 2xx reply and null on anything else. */
	public static String post(String url, String body) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();

			int status = connection.getResponseCode();
			// A 404 or 500 returns null here without the reply body being read.
			if (status < 200 || status > 299) {
				connection.disconnect();
				return null;
			}

			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			String reply = in.readLine();
			in.close();
			connection.disconnect();
			// An empty reply still counts as success, so "" is returned rather than null.
			return reply == null ? "" : reply;
		}
		catch (IOException e) {
			return null;
		}
	}
}
