/*
 * Offers one shared instance of the All annotation for code that needs it as a value.
 */
package io.quarkus.arc;

import jakarta.enterprise.util.AnnotationLiteral;

public class All_ArcAnnotationLiteral extends AnnotationLiteral<All> implements All {

    public static final All_ArcAnnotationLiteral INSTANCE = new All_ArcAnnotationLiteral();
}
