// Stand-in for the image loader's entry point (generated name b_2). On first use it reads the
// app manifest's <meta-data> entries whose value is "GlideModule", creates each named module and
// lets it register its model loaders.
package com.a.a;

import android.support.v4.app.Fragment;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class b_2 {
    private static l registry;

    /** The request manager for the fragment's context. */
    public static synchronized RequestManager a(Fragment fragment) {
        if (registry == null) {
            registry = loadModules(fragment.getActivity().getApplicationContext());
        }
        return new RequestManager(registry);
    }

    private static l loadModules(Context context) {
        l registry = new l();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if ("GlideModule".equals(metaData.get(key))) {
                        com.a.a.f.a module = (com.a.a.f.a) Class.forName(key).getDeclaredConstructor().newInstance();
                        module.a(context, new c_2());
                        module.a(context, registry);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to load the image loader's modules", e);
        }
        return registry;
    }
}
