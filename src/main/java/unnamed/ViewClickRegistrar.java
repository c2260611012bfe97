package unnamed;

import com.dralatro.lml.LmlView;
import com.dralatro.lml.LmlView.HasClickable;

/**
 * Allows xml spec and view to register clickable regions
 * 
 */
public class ViewClickRegistrar implements HasClickable {

    /**
     * Clickable boxes are added to the view's list, and nothing is removed here.
     */
    final LmlView view;
    
    public ViewClickRegistrar(LmlView view) {
        this.view = view;
    }

    @Override
    public void registerClickableBox(ClickableBox clickableBox) {
        LmlView.getClickableBoxes(view).add(clickableBox);
    }
}
