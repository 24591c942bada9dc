// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the annotation that names a view's presenter class.
package com.ixrerex.core.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresPresenter {
    Class<? extends Presenter<?>> value();
}
