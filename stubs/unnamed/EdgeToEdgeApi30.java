// Stand-in for androidx.activity's EdgeToEdge implementation from API 30.
package unnamed;

public class EdgeToEdgeApi30 extends EdgeToEdgeImpl {
}
