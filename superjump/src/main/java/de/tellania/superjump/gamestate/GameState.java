package de.tellania.superjump.gamestate;

// The states of the server
public enum GameState {
	
	LOBBY, INGAME, ENDING;
	
	private static GameState currentGamestate;
	
	// Setter for the gamestate
	public static void setGamestate(GameState gamestate) {
		currentGamestate = gamestate;
	}
	
	// Getter for the gamestate
	public static GameState getCurrentGamestate() {
		return currentGamestate;
	}
}
