package com.belvifen.kqjr.http;

import com.belvifen.kqjr.bean.base.BaseResultBody;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;

/**
 * One server call: its path, the type T that the reply is parsed into, and the callbacks that
 * BaseRequestCallBack hands back. Only the path, onError and onResponse must be written; the other
 * hooks do nothing unless a caller overrides them.
 */
public abstract class HttpInterface<T> {

    public abstract String getService_URI();

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(BaseResultBody baseResult, T result, int id);

    /**
     * Gets the raw reply body before it is parsed.
     */
    public void onGetString(String string, int id) {
    }

    /**
     * T as fixed by the first superclass that names HttpInterface with a type argument. Callers
     * subclass a named interface anonymously, so the walk goes up from the anonymous class.
     */
    @SuppressWarnings("unchecked")
    public Class<T> getTClass() {
        for (Class<?> c = getClass(); c != HttpInterface.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == HttpInterface.class) {
                return (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        throw new IllegalStateException(getClass() + " does not fix the type of HttpInterface");
    }

    public boolean isEnableProgressDialog() {
        return false;
    }

    public boolean isEnableErrorToast() {
        return true;
    }

    public File getFileInput() {
        return null;
    }

    public String getProgressInfo() {
        return null;
    }

    public boolean isCancelEnable() {
        return false;
    }

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }
}
