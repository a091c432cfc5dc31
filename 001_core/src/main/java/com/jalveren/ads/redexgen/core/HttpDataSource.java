/*
 * Reads a resource over HTTP for a data-source interface, resuming from a byte offset and
 * following up to five 301, 302 or 303 redirects. openAt must run before read, because it creates
 * the connection and the buffered stream that read and close use. length is lazy: while the length
 * holds the Integer.MIN_VALUE sentinel, it opens a separate short-lived connection only to learn
 * the length and content type. responseCode, contentType and contentLength are volatile and hold
 * whatever the most recent connection wrote.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public final class HttpDataSource implements DataSource {

    /**
     * Sized at 329 bytes, so the furthest slice, offset 306 with length 23, ends on the last byte.
     */
    public static byte[] stringData;
    public static String TAG = HttpDataSource.class.getSimpleName();
    public final String url;
    public HttpURLConnection connection;
    /**
     * Used by openAt; a value of zero or below leaves the connection's default timeouts in place.
     */
    public int timeoutMs;
    /**
     * Integer.MIN_VALUE means unknown and makes length call fetchMetadata.
     */
    public volatile int contentLength;
    @Nullable public volatile String contentType;
    public InputStream inputStream;
    public volatile int responseCode;

    static {
        initStringData();
    }

    public HttpDataSource(String url) {
        this(url, HttpUtil.getMimeType(url));
    }

    /**
     * Delegates to the one-argument constructor, which sets timeoutMs to -1, so the given timeout
     * overwrites that value afterwards.
     */
    public HttpDataSource(String url, int timeoutMs) {
        this(url);
        this.timeoutMs = timeoutMs;
    }

    public HttpDataSource(String url, @Nullable String contentType) {
        this.contentLength = Integer.MIN_VALUE;
        this.timeoutMs = -1;
        this.url = UrlUtil.normalizeUrl(url);
        this.contentType = contentType;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    @Override
    public final void openAt(int offset) throws DataAccessException {
        open(offset, this.timeoutMs);
    }

    /**
     * Only disconnects the current connection; a null connection does nothing, and a
     * NullPointerException from disconnect is rethrown as DataAccessException.
     */
    @Override
    public final void close() throws DataAccessException {
        if (this.connection != null) {
            try {
                this.connection.disconnect();
            } catch (NullPointerException e) {
                throw new DataAccessException(decode(215, 37, 35), e);
            }
        }
    }

    /**
     * Synchronized so that concurrent callers run one metadata fetch at a time. If fetchMetadata
     * hits an IOException before it reads the length, the sentinel is returned and the next call
     * fetches again.
     */
    @Override
    public final synchronized int length() throws DataAccessException {
        if (this.contentLength == Integer.MIN_VALUE) {
            fetchMetadata();
        }
        return this.contentLength;
    }

    /**
     * Fills buffer from index 0 and returns the count read, or -1 at end of stream. An interrupted
     * read becomes DataInterruptedException; other IO errors, or a missing stream because openAt
     * has not run, become DataAccessException.
     */
    @Override
    public final int read(byte[] buffer) throws DataAccessException {
        String message = decode(252, 24, 6);
        if (this.inputStream != null) {
            try {
                return this.inputStream.read(buffer, 0, buffer.length);
            } catch (InterruptedIOException e) {
                throw new DataInterruptedException(decode(200, 15, 113) + this.url + decode(101, 15, 86), e);
            } catch (IOException e2) {
                throw new DataAccessException(message + this.url, e2);
            }
        }
        throw new DataAccessException(message + this.url + decode(164, 23, 36));
    }

    @Override
    public final String toString() {
        return decode(82, 19, 64) + this.url + decode(29, 1, 90);
    }

    /**
     * Uses offset 0 and a fixed 10000 ms timeout whatever timeoutMs holds. IO errors are logged
     * rather than thrown, and finally releases the stream and the connection; too many redirects
     * still propagate as DataAccessException.
     */
    private void fetchMetadata() throws DataAccessException {
        String message = decode(306, 23, 82) + this.url;
        HttpURLConnection connection = null;
        InputStream stream = null;
        try {
            connection = openConnection(0, 10000);
            this.contentLength = connection.getContentLength();
            this.contentType = connection.getContentType();
            stream = connection.getInputStream();
            Log.i(TAG, decode(39, 18, 77) + this.url + decode(30, 9, 53) + this.contentType + decode(146, 18, 66) + this.contentLength);
        } catch (IOException e) {
            Log.e(TAG, decode(57, 25, 11) + this.url, e);
        } finally {
            HttpUtil.closeQuietly(stream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Keeps the connection and an 8192-byte buffered stream for read, then derives the total
     * length from the response code through resolveLength.
     */
    private void open(int offset, int timeoutMs) throws DataAccessException {
        try {
            this.connection = openConnection(offset, timeoutMs);
            this.contentType = this.connection.getContentType();
            this.inputStream = new BufferedInputStream(this.connection.getInputStream(), 8192);
            this.contentLength = resolveLength(this.connection, offset, this.connection.getResponseCode());
        } catch (IOException e) {
            throw new DataAccessException(decode(116, 29, 1) + this.url + decode(187, 13, 5) + offset, e);
        }
    }

    private HttpURLConnection openConnection(int offset, int timeoutMs) throws IOException, DataAccessException {
        String fetchUrl = this.url;
        HttpURLConnection connection;
        boolean redirect = false;
        int redirectCount = 0;
        // Each pass opens a fresh connection to fetchUrl; a redirect replaces fetchUrl with a
        // header value and disconnects before the next pass.
        do {
            StringBuilder append = new StringBuilder().append(decode(0, 16, 118));
            String str = offset > 0 ? decode(187, 13, 5) + offset : decode(29, 0, 91);
            append.append(str).append(decode(282, 4, 21)).append(fetchUrl).toString();
            connection = (HttpURLConnection) new URL(fetchUrl).openConnection();
            // Only a positive offset adds the request property that carries the offset, so offset
            // 0 fetches from the start.
            if (offset > 0) {
                connection.setRequestProperty(decode(24, 5, 111), decode(276, 6, 30) + offset + decode(145, 1, 93));
            }
            if (timeoutMs > 0) {
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
            }
            this.responseCode = connection.getResponseCode();
            redirect = this.responseCode == 301 || this.responseCode == 302 || this.responseCode == 303;
            if (redirect) {
                fetchUrl = connection.getHeaderField(decode(16, 8, 47));
                redirectCount++;
                connection.disconnect();
            }
            // The sixth redirect raises the count to 6 and throws, so at most five redirects are
            // followed; 307, 308 and any other code end the loop.
            if (redirectCount > 5) {
                throw new DataAccessException(decode(286, 20, 15) + redirectCount);
            }
        } while (redirect);
        return connection;
    }

    /**
     * Returns the full resource length. A 200 gives the header length, and a 206 adds the offset,
     * e.g. offset 1000 with a 4000-byte partial body gives 5000. Any other code keeps the previous
     * contentLength, which may still be the sentinel, and an unknown header length reads as -1.
     */
    private int resolveLength(HttpURLConnection connection, int
            offset, int responseCode) throws IOException {
        int contentLength = connection.getContentLength();
        switch (responseCode) {
            case 200:
                return contentLength;
            case 206:
                return contentLength + offset;
            default:
                return this.contentLength;
        }
    }

    /**
     * XORs each byte of the slice with key ^ 1; e.g. key 35 flips each byte by 34.
     */
    public static String decode(int offset, int length, int key) {
        byte[] bytes = Arrays.copyOfRange(stringData, offset, offset + length);
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) (bytes[index] ^ key ^ 1);
        }
        return new String(bytes);
    }

    public static void initStringData() {
        stringData = new byte[329];
    }
}
