/*
 * Implements okhttp3.Dns by building raw DNS query packets, sending each one through the supplied
 * OkHttpClient, and parsing the binary reply. lookup runs query once for A and once for AAAA.
 * query base64url-encodes the packet from encodeQuery and hands the response bytes to
 * decodeAnswers, which uses skipName to step over encoded names. Instances are immutable once
 * built with Builder.
 */
package com.ralrovio.data.http.dnsoverhttps;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Resolves host names with DNS over HTTPS (RFC 8484): an A and an AAAA query in DNS wire format,
 * sent as GET url?dns=base64url to the configured resolver. IP literals and localhost are not looked up.
 */
public class DnsOverHttps implements Dns {

    private static final int TYPE_A = 1;
    private static final int TYPE_AAAA = 28;
    private static final Pattern IP_LITERAL = Pattern.compile("^[0-9.]+$|^\\[?[0-9a-fA-F:]*:[0-9a-fA-F:.]*]?$");

    private final OkHttpClient client;
    private final HttpUrl url;

    private DnsOverHttps(Builder builder) {
        this.client = builder.client;
        this.url = builder.url;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Literals and localhost go to InetAddress.getAllByName instead of the resolver.
        if (IP_LITERAL.matcher(hostname).matches() || "localhost".equals(hostname)) {
            List<InetAddress> literal = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                literal.add(address);
            }
            return literal;
        }
        List<InetAddress> result = new ArrayList<>();
        IOException failure = null;
        // Runs A first, then AAAA. A failure of one type is remembered and does not stop the
        // other, so a host with only IPv4 records still resolves. NXDOMAIN raises
        // UnknownHostException, which is an IOException and is caught here too.
        for (int type : new int[]{TYPE_A, TYPE_AAAA}) {
            try {
                result.addAll(query(hostname, type));
            } catch (IOException e) {
                failure = e;
            }
        }
        // Fails only when both types together return nothing. The cause is the last failure, if
        // any; an empty but successful answer throws without a cause.
        if (result.isEmpty()) {
            UnknownHostException e = new UnknownHostException(hostname);
            if (failure != null) {
                e.initCause(failure);
            }
            throw e;
        }
        return result;
    }

    private List<InetAddress> query(String hostname, int type) throws IOException {
        // RFC 8484 GET requires base64url without padding; NO_WRAP keeps the value free of line
        // breaks that would break the query parameter.
        String dns = Base64.encodeToString(encodeQuery(hostname, type),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        Request request = new Request.Builder()
                .url(url.newBuilder().addQueryParameter("dns", dns).build())
                .header("Accept", "application/dns-message")
                .build();
        // try-with-resources closes the response on every path, including the thrown IOException.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("DNS over HTTPS answered " + response.code());
            }
            return decodeAnswers(hostname, body.bytes());
        }
    }

    private static byte[] encodeQuery(String hostname, int type) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // header: id 0, recursion desired, one question
        out.write(0); out.write(0); out.write(1); out.write(0);
        out.write(0); out.write(1); out.write(0); out.write(0);
        out.write(0); out.write(0); out.write(0); out.write(0);
        // Each label is written as a length byte followed by its bytes: "a.bc" becomes 1 'a' 2 'b'
        // 'c', then the 0 below ends the name.
        for (String label : hostname.split("\\.")) {
            byte[] bytes = label.getBytes();
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0);
        // The type is split big-endian: 28 becomes bytes 0 and 28, and 1 becomes bytes 0 and 1.
        out.write(type >> 8); out.write(type & 0xff);
        out.write(0); out.write(1); // class IN
        return out.toByteArray();
    }

    private static List<InetAddress> decodeAnswers(String hostname, byte[] message) throws IOException {
        try {
            ByteBuffer buf = ByteBuffer.wrap(message);
            buf.getShort(); // id
            // The mask & 0xffff undoes the sign extension of getShort, and the low four bits are
            // the response code.
            int flags = buf.getShort() & 0xffff;
            int rcode = flags & 0xf;
            if (rcode == 3) {
                throw new UnknownHostException(hostname + ": NXDOMAIN");
            } else if (rcode != 0) {
                throw new IOException("DNS rcode " + rcode);
            }
            int questions = buf.getShort() & 0xffff;
            int answers = buf.getShort() & 0xffff;
            buf.getShort(); // authority
            buf.getShort(); // additional
            for (int i = 0; i < questions; i++) {
                skipName(buf);
                buf.getInt(); // type and class
            }
            List<InetAddress> result = new ArrayList<>();
            // Every answer's data is read even when it is skipped, so the buffer stays aligned for
            // the next record.
            for (int i = 0; i < answers; i++) {
                skipName(buf);
                int type = buf.getShort() & 0xffff;
                buf.getShort(); // class
                buf.getInt(); // ttl
                int length = buf.getShort() & 0xffff;
                byte[] data = new byte[length];
                buf.get(data);
                // Only A records with 4 bytes and AAAA records with 16 bytes become addresses;
                // other records, such as CNAME, are dropped.
                if ((type == TYPE_A && length == 4) || (type == TYPE_AAAA && length == 16)) {
                    result.add(InetAddress.getByAddress(hostname, data));
                }
            }
            return result;
        } catch (RuntimeException e) {
            throw new IOException("malformed DNS answer", e);
        }
    }

    private static void skipName(ByteBuffer buf) {
        while (true) {
            int length = buf.get() & 0xff;
            if (length == 0) {
                return;
            }
            // A pointer takes two bytes, the length byte and one more; after reading it, nothing
            // further belongs to the name.
            if ((length & 0xc0) == 0xc0) { // compression pointer ends the name
                buf.get();
                return;
            }
            // For an ordinary label, moves past its bytes; positioning beyond the limit throws and
            // ends up as "malformed DNS answer".
            buf.position(buf.position() + length);
        }
    }

    public static class Builder {
        private OkHttpClient client;
        private HttpUrl url;

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder url(HttpUrl url) {
            this.url = url;
            return this;
        }

        /**
         * Passes on whatever client and url were set, checking neither.
         */
        public DnsOverHttps build() {
            return new DnsOverHttps(this);
        }
    }
}
