/*
 * An abstract face description: names by index or by language code, family and style strings, and
 * bold, italic and fixed flags.
 */
package unnamed;

@ApiMember
public abstract class FontFace extends NativeBridgeBase
{

    @ApiMember
    public abstract String getNameAt(int i);

    @ApiMember
    public abstract String getNameFor(String languageCode);

    @ApiMember
	public abstract String getFamily();

    @ApiMember
    public abstract String getStyle();

    @ApiMember
    public abstract boolean isBold();

    @ApiMember
    public abstract boolean isItalic();

    @ApiMember
    public abstract boolean isFixed();

}
