// Stand-in for androidx.activity's EdgeToEdge implementation from API 28.
package unnamed;

public class EdgeToEdgeApi28 extends EdgeToEdgeImpl {
}
