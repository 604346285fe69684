/*
 * Tree whose seasonal effort factor peaks in fall at 5 and drops to 0 in winter, which makes its
 * whole cleaning effort 0.
 */
package hva.habitat;

import hva.season.Season;

public class DeciduousTree extends Tree {
    public DeciduousTree(String key, String name, int age, int difficulty, String type) {
        super(key, name, age, difficulty, type);
    }

    @Override
    public int seasonalEffort(String season) {
        return switch (Season.valueOf(season)) {
            case spring -> 1;
            case summer -> 2;
            case fall -> 5;
            case winter -> 0;
        };
    }
}
