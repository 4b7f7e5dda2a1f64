/*
 * Performs the app's HTTP calls: executeHttpGet appends a relative path to a base JSON URL, which
 * the app.json.url system property can override, and returns the whole response body as text,
 * while checkurl only probes a full URL for a usable status. Neither method throws; failures come
 * back as the string failed or as false.
 */
package com.jalranix.json;

import com.jalranix.common.Common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;

class Communicator {	
	private static final String JSONURL = System.getProperty("app.json.url", "https://www.app-data.example/apps/v5/JSON/");
	public static String executeHttpGet(String URL) 
	{
	BufferedReader reader = null;
	SingleClientConnManager mgr = null;
	String result = "";
	try{	
    // HTTPS on port 443 is routed through a single-connection manager, which the finally block
    // shuts down.
    X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
    DefaultHttpClient client = new DefaultHttpClient();
    SchemeRegistry registry = new SchemeRegistry();
    SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
    socketFactory.setHostnameVerifier(hostnameVerifier);
    registry.register(new Scheme("https", socketFactory, 443));
    mgr = new SingleClientConnManager(client.getParams(), registry);
    DefaultHttpClient httpClient = new DefaultHttpClient(mgr, client.getParams());

	client.getParams().setParameter("http.useragent", "android");

	HttpGet request = new HttpGet();     
	request.setHeader("Content-Type", "text/plain; charset=utf-8");
	String theURL = JSONURL + URL;
	Common.Logit("The URL is.. " + theURL);
	request.setURI(new URI(theURL));
	HttpResponse response = httpClient.execute(request);
    reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

	StringBuffer sb = new StringBuffer("");
	String line = "";
	String NL = System.getProperty("line.separator");
	while ((line = reader.readLine()) != null) 
	{
			// Each line gets the platform line separator back, so a non-empty body ends with a
			// separator even if the server sent none.
			sb.append(line + NL);
	}
		reader.close();
		result = sb.toString();

	}	 	
	catch (Exception ex) 
	{
		Common.Logit("Error reading file - " + ex);
		// Callers receive this literal instead of an exception; AppConfig then fails to parse it
		// as JSON.
		result = "failed";
	}
	finally 
	{
		if (reader != null)
		{
		try{ reader.close(); }
		catch (IOException exc){ Common.Logit("The error is... " + exc.toString());}
		}
		// The client's own connection manager closes its connection here.
		if (mgr != null) mgr.shutdown();
	}
	return(result);
	}
	public static boolean checkurl(String MyURL)
	{
	boolean MyCode = false;
	try{
   		URL url = new URL(MyURL);
   		HttpURLConnection hconn = (HttpURLConnection) url.openConnection();
		int thereturn = hconn.getResponseCode();                         
		hconn.disconnect();
		// Only 200 and 301 count as reachable; other codes are logged, and exceptions such as a
		// malformed URL just return false.
		switch(thereturn)
		{
			case HttpURLConnection.HTTP_OK:
    		MyCode = true;
    		break;
			case HttpURLConnection.HTTP_MOVED_PERM:
    		MyCode= true;
    		break;
			default:
    		Common.Logit("Error connecting");
		}
		}
    	catch (Exception ignored) { }
	return(MyCode);
	}										
}
