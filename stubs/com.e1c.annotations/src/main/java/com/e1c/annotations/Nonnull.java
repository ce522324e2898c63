// Stand-in for module com.e1c.annotations.
package com.e1c.annotations;

public @interface Nonnull {
}
