// Stand-in for androidx.activity's EdgeToEdge implementation from API 35.
package unnamed;

public class EdgeToEdgeApi35 extends EdgeToEdgeImpl {
}
