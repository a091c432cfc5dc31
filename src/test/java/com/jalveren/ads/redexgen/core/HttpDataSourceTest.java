/*
 * Tests of HttpDataSource against the stub service, which serves a 16-byte file. readAll opens the
 * source at an offset and reads it in 5-byte chunks until -1, and the tests compare the bytes, the
 * response code and the reported length. The cases are a whole read (200), a read from offset 10
 * with a range request (206), a redirect that is followed, and a missing file that fails with
 * DataAccessException.
 */
package com.jalveren.ads.redexgen.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import adservice.AdServiceStub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpDataSourceTest {
    /**
     * 16 ASCII bytes, so reading from offset 10 leaves "abcdef".
     */
    private static final byte[] VIDEO = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    private AdServiceStub stub;

    @Before
    public void setUp() throws Exception {
        stub = AdServiceStub.start();
        stub.media.put("/media/clip.mp4", VIDEO);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static byte[] readAll(HttpDataSource source, int offset) throws Exception {
        source.openAt(offset);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 5-byte buffer forces several reads: a whole read of 16 bytes takes 5, 5, 5 and 1, then
        // -1 ends the loop.
        byte[] buffer = new byte[5];
        for (int n; (n = source.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        source.close();
        return out.toByteArray();
    }

    @Test
    public void fetchesWholeFile() throws Exception {
        HttpDataSource source = new HttpDataSource(stub.url("/media/clip.mp4"));
        assertArrayEquals(VIDEO, readAll(source, 0));
        // Offset 0 gets a full 200 response; a non-zero offset gets 206 Partial Content.
        assertEquals(200, source.getResponseCode());
        assertEquals(VIDEO.length, source.length());
    }

    @Test
    public void fetchesFromOffsetWithRangeRequest() throws Exception {
        HttpDataSource source = new HttpDataSource(stub.url("/media/clip.mp4"));
        assertArrayEquals("abcdef".getBytes(StandardCharsets.US_ASCII), readAll(source, 10));
        assertEquals(206, source.getResponseCode());
        // The length counts the whole file, offset included.
        assertEquals(VIDEO.length, source.length());
    }

    @Test
    public void followsRedirect() throws Exception {
        // /ad/clip redirects to the media path, so the same bytes must come back.
        stub.redirects.put("/ad/clip", "/media/clip.mp4");
        assertArrayEquals(VIDEO, readAll(new HttpDataSource(stub.url("/ad/clip")), 0));
    }

    @Test
    public void missingFileFailsWithSourceError() throws Exception {
        try {
            // The missing file fails at openAt, before any read.
            new HttpDataSource(stub.url("/media/missing.mp4")).openAt(0);
            fail();
        } catch (DataAccessException expected) {
        }
    }
}
