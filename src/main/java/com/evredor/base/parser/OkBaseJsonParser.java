package com.evredor.base.parser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * mType is the type argument of the concrete subclass, e.g. XBean for new OkJsonParser<XBean>(){}.
 */
public abstract class OkBaseJsonParser<T> {
    protected Type mType;

    public OkBaseJsonParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
    }

    public abstract T parse(Response response) throws IOException;
}
