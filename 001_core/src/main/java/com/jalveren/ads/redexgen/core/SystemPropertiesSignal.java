package com.jalveren.ads.redexgen.core;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * Reads each named system property through the method that ClassLoaderProbe found; one that can't
 * be read is kept as null (ReflectionUtil).
 */
public final class SystemPropertiesSignal implements Signal {
    public final ClassLoaderProbe probe;
    public final List<String> names;

    public SystemPropertiesSignal(ClassLoaderProbe probe, List<String> names) {
        this.probe = probe;
        this.names = names;
    }

    @Override
    public final SignalResult collect() throws Exception {
        Method method = ClassLoaderProbe.getTargetMethod();
        if (method == null) {
            return this.probe.statusValue(SignalStatus.UNAVAILABLE);
        }
        HashMap<String, SignalValue> values = new HashMap<>();
        for (String name : this.names) {
            values.put(name, new SignalValue((String) ReflectionUtil.invokeMethod(null, method, name)));
        }
        return ClassLoaderProbe.buildSignal(this.probe, values);
    }
}
