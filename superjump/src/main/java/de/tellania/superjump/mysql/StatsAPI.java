/*
 * Reads and changes the points, wins and loses of each player UUID in the StatsAPI table through
 * MySQL. Every add method first creates the row with zeros, since an UPDATE on a missing row
 * changes nothing. Reads go through getInt, so a missing row, a missing connection or an SQL error
 * all read as 0.
 */
package de.tellania.superjump.mysql;

import java.sql.ResultSet;
import java.sql.SQLException;

// Points, wins and loses of the players by UUID
public class StatsAPI {
	
	public static boolean playerExists(String uuid) {
		return getInt("SELECT COUNT(*) FROM StatsAPI WHERE UUID = ?", uuid) > 0;
	}
	
	public static void createPlayer(String uuid) {
		if(!playerExists(uuid)) {
			MySQL.update("INSERT INTO StatsAPI (UUID, POINTS, WINS, LOSES) VALUES (?, 0, 0, 0)", uuid);
		}
	}
	
	public static int getPoints(String uuid) {
		return getInt("SELECT POINTS FROM StatsAPI WHERE UUID = ?", uuid);
	}
	
	public static int getWins(String uuid) {
		return getInt("SELECT WINS FROM StatsAPI WHERE UUID = ?", uuid);
	}
	
	public static int getLoses(String uuid) {
		return getInt("SELECT LOSES FROM StatsAPI WHERE UUID = ?", uuid);
	}
	
	// 1 + the number of players with more points
	public static int getRank(String uuid) {
		// Ties share a rank: with points 30, 20 and 20, both 20-point players get 1 + 1 = 2.
		return 1 + getInt("SELECT COUNT(*) FROM StatsAPI WHERE POINTS > ?", getPoints(uuid));
	}
	
	public static void addPoints(String uuid, int points) {
		createPlayer(uuid);
		MySQL.update("UPDATE StatsAPI SET POINTS = POINTS + ? WHERE UUID = ?", points, uuid);
	}
	
	public static void addWins(String uuid, int wins) {
		createPlayer(uuid);
		MySQL.update("UPDATE StatsAPI SET WINS = WINS + ? WHERE UUID = ?", wins, uuid);
	}
	
	public static void addLoses(String uuid, int loses) {
		createPlayer(uuid);
		MySQL.update("UPDATE StatsAPI SET LOSES = LOSES + ? WHERE UUID = ?", loses, uuid);
	}
	
	// The first column of the first row, 0 when there is none
	private static int getInt(String qry, Object param) {
		// getResult gives null without a connection; try-with-resources skips closing a null
		// resource, so this then returns 0.
		try(ResultSet rs = MySQL.getResult(qry, param)) {
			if(rs != null && rs.next()) {
				return rs.getInt(1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
