// Stand-in for Room's connection manager: its pool, closed when the database closes.
package unnamed

class DbConnections(@JvmField val pool: AutoCloseable)
