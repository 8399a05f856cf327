// Stand-in for fresco-helper's IResult: receives the result of a load.
package com.facebook.fresco.helper.listener;

public interface IResult<T> {

    void onResult(T result);
}
