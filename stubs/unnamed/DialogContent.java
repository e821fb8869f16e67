// Stand-in for a dialog's content under a renamed name: a composable lambda.
package unnamed;

public interface DialogContent extends xb2 {
}
