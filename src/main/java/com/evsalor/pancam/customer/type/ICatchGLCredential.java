/*
 * An immutable holder for four credential strings: access and refresh tokens plus client id and
 * secret. They are set once in the constructor and read back through getters. toString serialises
 * all four into one delimited string.
 */
package com.evsalor.pancam.customer.type;

public class ICatchGLCredential {
    private String access_token;
    private String refresh_token;
    private String client_secret;
    private String client_id;

    public String getAccessToken() {
        return this.access_token;
    }

    public String getRefreshToken() {
        return this.refresh_token;
    }

    public String getClientSecret() {
        return this.client_secret;
    }

    public String getClientId() {
        return this.client_id;
    }

    public ICatchGLCredential(String access_token, String refresh_token, String client_id, String client_secret) {
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.client_id = client_id;
        this.client_secret = client_secret;
    }

    @Override
    public String toString(){
        // The fields are joined in the order access, refresh, client id, client secret, with ";"
        // between them, e.g. "a;r;id;s". A null field is written as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(this.access_token).append(";");
        sb.append(this.refresh_token).append(";");
        sb.append(this.client_id).append(";");
        sb.append(this.client_secret);

        return sb.toString();
    }
}
