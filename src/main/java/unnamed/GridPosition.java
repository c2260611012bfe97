/*
 * Mutable row and column pair; isSamePosition compares both fields and needs a non-null argument.
 */
package unnamed;

public class GridPosition {
	public int row;
	public int column;
	private GridPosition() {
		super();
	}
	public GridPosition(GridPositionAccess tag) {
		this();
	}
	public boolean isSamePosition(GridPosition gp) {
		return gp.row == row && gp.column == column;
	}
}
