package com.amap.location.protocol.response;

import com.amap.location.common.util.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ActionResponse;
import unnamed.ActionResult;
import unnamed.BytesRequest;

/**
 * A location response read from the network stack's result: status, headers and the whole body.
 */
public class HttpResponseParser extends ActionResponse {
    public BytesRequest request;
    public ActionResult impl;
    public byte[] body;

    public void setRequest(BytesRequest request) {
        this.request = request;
    }

    public BytesRequest getRequest() {
        return request;
    }

    public void setImpl(ActionResult impl) {
        this.impl = impl;
    }

    public byte[] getBody() {
        return body;
    }

    public void parse() throws IOException {
        statusCode = impl.getStatusCode();
        if (impl.getHeaders() != null) {
            headers.putAll(impl.getHeaders());
        }
        InputStream in = impl.getBodyInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while (in != null && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            body = out.toByteArray();
        } finally {
            IOUtils.closeQuietly(in);
        }
        bodyInputStream = new ByteArrayInputStream(body);
    }
}
