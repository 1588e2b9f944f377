// Part of the stand-in for play-services-location (which cannot run under Robolectric: there are no Play
// services): the client that LocationServices.API gives a GoogleApiClient (the real play-services-base
// class). There is no Play services process to bind, so it reports the binding as done and its connection
// as made (on the client's looper, in that order), and GoogleApiClient then calls the app's onConnected as usual.
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

final class LocationApiClient implements Api.Client {
    private final Handler handler;
    private final GoogleApiClient.ConnectionCallbacks callbacks;
    private boolean connecting;
    private boolean connected;

    LocationApiClient(Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
        this.handler = new Handler(looper);
        this.callbacks = callbacks;
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks progress) {
        connecting = true;
        // GoogleApiClient connects its clients off its looper but takes their reports on it.
        handler.post(() -> progress.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS));
        handler.post(() -> {
            if (connecting) {
                connecting = false;
                connected = true;
                callbacks.onConnected(null);
            }
        });
    }

    @Override
    public void disconnect(String reason) {
        disconnect();
    }

    @Override
    public void disconnect() {
        connecting = false;
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        // nothing to fetch: the location work is done with LocationManager in this process
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks signOutCallbacks) {
        signOutCallbacks.onSignOutComplete();
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        // GoogleApiClient checks that Play services are available only for clients that answer
        // true, as the library's location client does; false skips that check.
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        throw new UnsupportedOperationException("Not a sign in API");
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("LocationApiClient connected=").append(String.valueOf(connected)).println();
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        // Null even once connected, since no broker is bound; the library's clients return the
        // bound Play services broker's binder when connected.
        return null;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public String getEndpointPackageName() {
        return "com.google.android.gms";
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public String getLastDisconnectMessage() {
        return null;
    }
}
