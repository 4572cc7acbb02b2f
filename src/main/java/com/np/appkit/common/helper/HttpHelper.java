package com.np.appkit.common.helper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

	public class HttpHelper {
		public final static int GET = 1;
		public final static int POST = 2;
		
		public HttpHelper() {
		
		}
		
		/**
		 * Making service call
		 * @url - url to make request
		 * @method - http request method
		 */
		public static String makeServiceCall(String url, int method) {
			// Sends no parameters.
			return makeServiceCall(url, method, null);
		}
		
		/**
		 * Making service call
		 * @url - url to make request
		 * @method - http request method
		 * @params - http request params
		 */
		public static String makeServiceCall(String url, int method, List<NameValuePair> params) {
			// Runs synchronously. On Android, calling this on the main thread throws
			// NetworkOnMainThreadException, which these catch clauses do not handle. A failed
			// call returns null.
			String response = null;
			try {
				// http client
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpEntity httpEntity = null;
				HttpResponse httpResponse = null;
				
				// Checking http request method type
				if (method == POST) {
					HttpPost httpPost = new HttpPost(url);
					//if params is not null
					if (params != null) {
						// The form body is encoded as UTF-8, as the GET branch encodes its query.
						httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
					}					
					httpResponse = httpClient.execute(httpPost);					
				} else if (method == GET) {
					String paramString = "";
					if (params != null) {
						paramString = URLEncodedUtils.format(params, "utf-8");
						// Appends with "?", so url must not already carry a query string.
						url += "?" + paramString;
					}
					HttpGet httpGet = new HttpGet(url);
					httpResponse = httpClient.execute(httpGet);
				}
				httpEntity = httpResponse.getEntity();
				// Reads the whole body into memory.
				response = EntityUtils.toString(httpEntity);	
				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return response;
		}
	}
