package com.calsatro.tsoauthservices;

/**
 * What a login needs: the issuer (its discovery document lies below it), the client's redirect,
 * id, scopes and acr values, and the user's credentials. With username and password the password
 * grant runs; isRedirectless picks the redirectless flow instead.
 */
public class TSOAuthConfiguration {
    public String url;
    public String redirect;
    public String clientID;
    public String scopes;
    public String acrValues;
    public String username;
    public String password;
    public boolean isRedirectless;

    public TSOAuthConfiguration(String url, String redirect, String clientID, String scopes, String acrValues,
                                String username, String password) {
        this.url = url;
        this.redirect = redirect;
        this.clientID = clientID;
        this.scopes = scopes;
        this.acrValues = acrValues;
        this.username = username;
        this.password = password;
    }

    public TSOAuthConfiguration(String url, String username, String password) {
        this(url, null, "", null, null, username, password);
    }
}
