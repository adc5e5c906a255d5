// Stand-in for OPPO's game-centre SDK: told when the player leaves.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
