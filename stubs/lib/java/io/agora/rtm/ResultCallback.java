// Stand-in for the Agora RTM SDK's io.agora.rtm.ResultCallback: outcome of an asynchronous RTM call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
