/*
 * Creates an object for a given class by matching its simple name. The three listed presenter
 * names are built with direct constructor calls. Any other class falls back to reflective
 * newInstance, which needs an accessible no-argument constructor and otherwise throws one of the
 * declared exceptions.
 */
package com.lanlaza;

import com.app.annotation.aspect.MemoryCache;
import com.ui.main.MainPresenter;
import com.ui.main.ZPTMainPresenter;
import com.ui.main.fragment.ZPTMinePresenter;

public final class InstanceFactory {

    @MemoryCache
    public static Object create(Class mClass) throws IllegalAccessException, InstantiationException{
        Object object;
        // Only the simple name is compared, so any other class whose simple name is one of these
        // three also gets the listed presenter type.
        switch (mClass.getSimpleName()) {
            case "ZPTMinePresenter":
                object = new ZPTMinePresenter();
                break;
            case "MainPresenter":
                object = new MainPresenter();
                break;
            case "ZPTMainPresenter":
                object = new ZPTMainPresenter();
                break;
            default:
                object = mClass.newInstance();
                break;
        }
        return object;
    }

}
