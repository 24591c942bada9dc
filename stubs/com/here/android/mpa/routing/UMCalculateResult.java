// Stand-in for the HERE map SDK (not served by a registry): the result of a public transport route calculation.
package com.here.android.mpa.routing;

import com.here.android.mpa.urbanmobility.ErrorCode;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class UMCalculateResult {
    public enum ViolatedOption { ESTIMATED_ROUTING }

    private final ErrorCode error;
    private final List<RouteResult> results;
    private final Set<ViolatedOption> violatedOptions;

    public UMCalculateResult(ErrorCode error, List<RouteResult> results, Set<ViolatedOption> violatedOptions) {
        this.error = error;
        this.results = new ArrayList<>(results);
        this.violatedOptions = violatedOptions.isEmpty() ? EnumSet.noneOf(ViolatedOption.class) : EnumSet.copyOf(violatedOptions);
    }

    public ErrorCode getError() { return error; }

    public List<RouteResult> getResults() { return results; }

    public Set<ViolatedOption> getViolatedOptions() { return violatedOptions; }
}
