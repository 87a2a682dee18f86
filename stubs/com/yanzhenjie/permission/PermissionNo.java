// Stand-in for AndPermission (no served version works with androidx): marks the method that
// AndPermission.onRequestPermissionsResult calls with the denied permissions of the request with this code.
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionNo {
    int value();
}
