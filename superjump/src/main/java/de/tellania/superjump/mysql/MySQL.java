/*
 * Holds one static JDBC connection built from the MySQL section of config.yml; readMySQL must run
 * before connect, since connect builds the URL from the fields it fills. update and getResult fill
 * the ? marks with their arguments in order and do nothing, or return null, while there is no
 * connection.
 */
package de.tellania.superjump.mysql;

import de.tellania.superjump.SuperJump;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.configuration.file.FileConfiguration;

// Connection to the MySQL database
public class MySQL {
	
	public static String host;
	public static String port;
	public static String database;
	public static String username;
	public static String password;
	public static Connection con;
	
	// Reads the settings from config.yml
	public static void readMySQL() {
		FileConfiguration cfg = SuperJump.getConfigAPI().get();
		host = cfg.getString("MySQL.Host");
		port = cfg.getString("MySQL.Port");
		database = cfg.getString("MySQL.Database");
		username = cfg.getString("MySQL.Username");
		password = cfg.getString("MySQL.Password");
	}
	
	public static void connect() {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
			System.out.println("[MySQL] The connection to the database has been established!");
		} catch (SQLException e) {
			// A failure does not set con, so before any success it stays null, which update and
			// getResult treat as no database.
			System.out.println("[MySQL] The connection to the database failed: " + e.getMessage());
		}
	}
	
	public static void close() {
		try {
			if(con != null) {
				con.close();
				// Set to null so later calls see no connection instead of using a closed one.
				con = null;
				System.out.println("[MySQL] The connection to the database has been closed!");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static void createTable() {
		update("CREATE TABLE IF NOT EXISTS StatsAPI (UUID VARCHAR(100), POINTS INT, WINS INT, LOSES INT)");
	}
	
	// Runs an update with ? parameters, nothing without a connection
	public static void update(String qry, Object... params) {
		if(con == null) {
			return;
		}
		try(PreparedStatement ps = prepare(qry, params)) {
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	// Runs a query with ? parameters, null without a connection
	public static ResultSet getResult(String qry, Object... params) {
		if(con == null) {
			return null;
		}
		try {
			PreparedStatement ps = prepare(qry, params);
			// The statement closes with its result
			ps.closeOnCompletion();
			// The caller must close the ResultSet; closing it then closes the statement as well.
			return ps.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private static PreparedStatement prepare(String qry, Object... params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(qry);
		for(int i = 0; i < params.length; i++) {
			// JDBC parameters count from 1, so the first argument fills the first ?.
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}
}
