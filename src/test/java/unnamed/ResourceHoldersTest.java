/*
 * Checks by reflection that the static values in this package's holder classes equal the ids in
 * the generated R classes. Each holder is paired with one nested class of
 * com.getgamebeta.browser.R. Then each nested class of that R is compared with its copy, where one
 * exists, in the R classes of two Chromium packages. check() does all the comparing and fails on
 * the first value that differs or the first name the R side lacks.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

import com.getgamebeta.browser.R;

/** The literal ids of the holder classes are the ones aapt gives the resources. */
public class ResourceHoldersTest {

    /**
     * Walks only the fields the holder itself declares, so r may have more fields, which go
     * unchecked. The where label names the holder field, so a failure message reads like
     * ResourceIds.<field name>.
     */
    private static void check(Class<?> holder, Class<?> r) throws Exception {
        for (Field field : holder.getDeclaredFields()) {
            // Instance fields and synthetic fields have no R counterpart and are skipped.
            if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            // getField finds public fields only and throws NoSuchFieldException when r lacks the
            // name, which fails the test; get(null) works because the field is static.
            Object expected = r.getField(field.getName()).get(null);
            String where = holder.getName() + "." + field.getName();
            // Array values, as R.styleable holds, would be distinct objects, so assertEquals would
            // compare references; assertArrayEquals compares them element by element.
            if (expected instanceof int[]) {
                assertArrayEquals(where, (int[]) expected, (int[]) field.get(null));
            } else {
                assertEquals(where, expected, field.get(null));
            }
        }
    }

    @Test
    public void everyHolderConstantEqualsTheGeneratedId() throws Exception {
        check(ResourceIds.class, R.id.class);
        check(ResourceIds2.class, R.string.class);
        check(LayoutIds.class, R.layout.class);
        check(DimensionResources.class, R.dimen.class);
        check(ColorResources.class, R.color.class);
        check(DrawableResources.class, R.drawable.class);
        check(StyleIds.class, R.style.class);
        check(AttrResources.class, R.attr.class);
        check(AnimationResources.class, R.anim.class);
        check(DimenResources.class, R.integer.class);
        check(StringIds.class, R.raw.class);
        check(BooleanResources.class, R.bool.class);
        check(MiscResourceIds.class, R.xml.class);
        check(StyleableIds.class, R.styleable.class);
        // Here the roles flip: for each nested class of the app's R, such as R.string, the classes
        // org.chromium.content.R$string and org.chromium.ui.R$string are loaded if present. Every
        // static field they declare must then exist in R.string with an equal value.
        for (String pkg : new String[] {"org.chromium.content", "org.chromium.ui"}) {
            for (Class<?> type : R.class.getClasses()) {
                try {
                    check(Class.forName(pkg + ".R$" + type.getSimpleName()), type);
                } catch (ClassNotFoundException absent) {
                    // Not every type has a copy in both packages.
                }
            }
        }
    }
}
