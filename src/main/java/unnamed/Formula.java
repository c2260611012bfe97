package unnamed;

import android.graphics.Paint;

import java.util.Map;

/**
 * A formula whose source is fetched as an image through the draw agent.
 */
public class Formula extends AtomSpec {
    
    private String id;
    private double wRatio;
    private double hRatio;
    
    /**
     * Width and height are multiples of the text size; missing or non-numeric values throw, and
     * TagFactory then returns null.
     */
    public Formula(Map<String, String> attributes) {
        super(attributes);
        wRatio = Double.parseDouble(attributes.get("width"));
        hRatio = Double.parseDouble(attributes.get("height"));
    }

    @Override
    public void setSource(String text) {
        // The source text is kept as the formula's id, which getSource returns.
        this.id = text;
    }

    @Override
    public float getWidth(Paint paint) {
        // Size follows the paint at each call: a width ratio of 2.5 at text size 16 gives 40.
        return (float)(paint.getTextSize() * wRatio);
    }

    @Override
    public float getHeight(Paint paint) {
        return (float)(paint.getTextSize() * hRatio);
    }

    public String getSource() {
        return id;
    }

	
}
