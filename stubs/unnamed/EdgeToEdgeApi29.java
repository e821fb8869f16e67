// Stand-in for androidx.activity's EdgeToEdge implementation from API 29.
package unnamed;

public class EdgeToEdgeApi29 extends EdgeToEdgeImpl {
}
