/*
 * Applies the around advice of @SingleClick and @CheckLogin to a method body by hand. execute
 * finds the reflected Method by name and argument count and builds an AspectJ method-execution
 * static part for it. It then wraps the Body in one closure per annotation, so the call runs
 * SingleClickAspect, then CheckLoginAspect, then the body, and each advice decides whether to
 * proceed inward. Checked throwables leave execute wrapped in RuntimeException; unchecked ones
 * pass unchanged.
 */
package com.aop;

import com.app.annotation.aspect.CheckLogin;
import com.app.annotation.aspect.SingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

/**
 * What the original build's AspectJ step did to a method annotated @SingleClick / @CheckLogin,
 * for methods whose source is not woven (this build weaves nothing): the method's body runs
 * through the advice of its annotations, SingleClickAspect outside, CheckLoginAspect inside.
 */
public final class Woven {

    /** The annotated method's own code. */
    public interface Body {
        void run() throws Throwable;
    }

    private interface Advice {
        void around(ProceedingJoinPoint point) throws Throwable;
    }

    private Woven() {
    }

    /**
     * Runs body as the execution of target's method of this name called with args, through the
     * advice of that method's annotations.
     */
    public static void execute(Object target, String methodName, Object[] args, Body body) {
        // Takes the first method with this name and as many parameters as args, searching the
        // target's class before its superclasses; an empty name match throws
        // IllegalArgumentException.
        Method method = find(target.getClass(), methodName, args.length);
        Factory factory = new Factory(method.getDeclaringClass().getSimpleName() + ".java", method.getDeclaringClass());
        JoinPoint.StaticPart part = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig(method.getModifiers(),
                method.getName(), method.getDeclaringClass(), method.getParameterTypes(), null,
                method.getExceptionTypes(), method.getReturnType()), 0);
        Body call = body;
        if (method.isAnnotationPresent(CheckLogin.class)) {
            // CheckLogin is wrapped first so it ends up innermost; SingleClick wraps it, so a
            // dropped double click never reaches the login check.
            call = around(CheckLoginAspect.aspectOf()::aroundJoinPoint, part, target, args, call);
        }
        if (method.isAnnotationPresent(SingleClick.class)) {
            call = around(SingleClickAspect.aspectOf()::aroundJoinPoint, part, target, args, call);
        }
        try {
            call.run();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a Body that, when run, makes a fresh JoinPoint (this and target both the target
     * object) and hands the advice a closure whose proceed runs inner and returns null, since
     * bodies return nothing.
     */
    private static Body around(Advice advice, JoinPoint.StaticPart part, Object target, Object[] args, Body inner) {
        return () -> {
            JoinPoint point = Factory.makeJP(part, target, target, args);
            advice.around(new AroundClosure(new Object[]{point}) {
                @Override
                public Object run(Object[] state) throws Throwable {
                    inner.run();
                    return null;
                }
            }.linkClosureAndJoinPoint(0));
        };
    }

    private static Method find(Class<?> type, String name, int parameterCount) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == parameterCount) {
                    return method;
                }
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no method " + name);
    }
}
