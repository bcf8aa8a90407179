/*
 * Fills the tables inherited from CurveTable with fixed values: the level lists and fade ramps are
 * literal, and the other tables are interpolated between fixed end points in integer steps.
 */
package unnamed;

public class CurveTableLayout extends CurveTable {
    public CurveTableLayout(AppContext context, PlaylistHost host, int gestureType, int scaleX) {
        super(context, host, gestureType, scaleX);
        xLevels = new int[]{1708, 1626, 1577, 1528, 1479, 1430, 1381, 1332, 1283, 1234, 1185, 1136, 1087, 1038, 985};
        yLevels = new int[]{1980, 1857, 1794, 1731, 1668};
        offsetLevels = new int[]{-100, -76, -52, -28, -4, 20, 44, 68, 92, 116, 140, 164, 188, 212, 244};
        fadeUp = new int[]{0, 15, 30, 45, 60, 75, 90, 100};
        fadeDown = new int[]{100, 90, 75, 60, 45, 30, 15, 0};
        // Each table is filled between fixed end points, the step recomputed to spread the remainder evenly.
        offsets = new int[20];
        offsets[0] = -100;
        offsets[19] = 244;
        // Trace: offsets[1] = -100 + 18 = -82, then diff = (244 - -82) / 18 = 18; integer division
        // drops remainders, so the last step up to the preset 244 takes whatever is left.
        int diff = 18;
        for (int i = 1; i < 19; i++) {
            offsets[i] = offsets[i - 1] + diff;
            diff = (244 - offsets[i]) / (19 - i);
        }
        curveXs = new int[20];
        curveYs = new int[20];
        curveXs[0] = 1090;
        curveYs[0] = -61;
        curveXs[19] = 953;
        curveYs[19] = 244;
        // (953 - 1090) / 19 truncates toward zero to -7, so curveXs[1] = 1083.
        int mdiff = (curveXs[19] - curveXs[0]) / 19;
        for (int i = 1; i < 19; i++) {
            curveXs[i] = curveXs[i - 1] + mdiff;
            // The end points of curveYs are set directly; only the 18 inner entries come from this
            // formula, truncated to int.
            curveYs[i] = (int) ((1.03099E10f * ((float) Math.pow((double) curveXs[i], -2.0d))) + (1.796359E7f * ((float) Math.atan((double) curveXs[i]))) - 2.82094E7f);
            mdiff = (curveXs[19] - curveXs[i]) / (19 - i);
        }
        xSteps = new int[24];
        // xSteps[1] = 1708 - 31 = 1677, then (985 - 1677) / 22 = -31; ySteps follows the same
        // scheme, 1980 - 15 = 1965, then -297 / 19 = -15.
        int x1diff = -31;
        xSteps[0] = 1708;
        xSteps[23] = 985;
        for (int i = 1; i < 23; i++) {
            xSteps[i] = xSteps[i - 1] + x1diff;
            x1diff = (985 - xSteps[i]) / (23 - i);
        }
        ySteps = new int[21];
        int y1diff = -15;
        ySteps[0] = 1980;
        ySteps[20] = 1668;
        for (int i = 1; i < 20; i++) {
            ySteps[i] = ySteps[i - 1] + y1diff;
            y1diff = (1668 - ySteps[i]) / (20 - i);
        }
    }
}
