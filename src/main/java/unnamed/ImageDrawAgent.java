/*
 * Starts image loads for atoms through the view's shared Volley ImageLoader and stores each
 * returned container on the requesting atom. Each kind of atom has its own listener, and each of
 * the three listeners invalidates the view when a response arrives. With no loader, nothing is
 * requested and the atom's container stays unset. A delegate on the view, when present, maps image
 * and formula sources to URLs; table sources are passed unchanged.
 */
package unnamed;

import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.dralatro.lml.LmlView;
import com.dralatro.lml.LmlView.DrawAgent;

/**
 * Carries out the requests from the atoms.
 * 
 */
public class ImageDrawAgent extends DrawAgent {

    ImageListener imageListener = new ImageResponseListener(this);
    ImageListener formulaListener = new FormulaResponseListener(this);
    ImageListener tableListener = new TableResponseListener(this);

    @Override
    public void requestImage(String url, ImageAtom atom) {
        if (LmlView.getImageLoader() != null) {
        	if(LmlView.getDelegate(lmlView) != null)
        		url = LmlView.getDelegate(lmlView).getImageUrl(url);
            atom.setImage(LmlView.getImageLoader().get(
                    url,
                    imageListener));
        }
    }
    
	@Override
	public void requestFormula(String url, FormulaAtom formulaAtom) {
		if (LmlView.getImageLoader() != null) {
        	if(LmlView.getDelegate(lmlView) != null)
        		url = LmlView.getDelegate(lmlView).getTexUrl(url);
            formulaAtom.setImage(LmlView.getImageLoader().get(
                    url,
                    formulaListener));
        }
	}
	
	@Override
	public void requestTable(String url, TableAtom tableAtom) {
		if (LmlView.getImageLoader() != null) {
			tableAtom.setImage(LmlView.getImageLoader().get(
                    url,
                    tableListener));
        }
	}
}
