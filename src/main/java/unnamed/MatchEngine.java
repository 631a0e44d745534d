/*
 * Matches a device's DeviceFeature against rule features and picks one result from the matching
 * candidates. Callers feed candidates one at a time through matchAdapterItem or matchListItem,
 * which append to the adapterItems and listItems lists of the instance; pickBestAdapterItem and
 * pickBestListItem then choose one entry and reduce the list to it. A rule matches when its fixed
 * keys 0 and 14 agree exactly or through a brace placeholder pattern, and the device value for
 * every other non-empty rule key starts with one entry of that key's semicolon-separated prefix
 * list. Adapter candidates are ranked by a placeholder-and-key score, then either merged or
 * reduced to the top entry.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MatchEngine {
    private static final String TAG = "AdapterMatcher";

    /**
     * These accumulate across match calls and are cleared only inside pickBestAdapterItem and
     * pickBestListItem.
     */
    public final List<AdapterInfo2> adapterItems = new ArrayList<>();
    public final List<PoiInfo3> listItems = new ArrayList<>();

    /**
     * Keys compared by matchesAllKeys through equality or brace patterns; all other keys go
     * through prefix-list matching in matchesFeatureValues.
     */
    public final int[] fixedKeys = {
            0,
            14
    };

    public static MatchEngine getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static MatchEngine instance = new MatchEngine();
    }

    /**
     * 设备特征 和特征项是否符合匹配规则 (逻辑与)
     */
    public boolean matchesPair(DeviceFeature f, DeviceFeature rule, String logTag) {
        return matchesAllKeys(f, rule, logTag) &&
                matchesFeatureValues(f, rule);
    }

    public final boolean matchesAllKeys(DeviceFeature f, DeviceFeature rule, String logTag) {
        for (int key : fixedKeys) {
            String fs = f.getValue(key);
            String rs = rule.getValue(key);
            // An empty value on either side skips the key, so a rule without key 0 or 14 matches
            // any device on that key.
            if (TextUtils.isEmpty(fs) || TextUtils.isEmpty(rs)) {
                continue;
            }
            // Only the rule side is read as a pattern; braces in the device value are compared
            // literally.
            if (!fs.equals(rs) && !isInexactMatched2(fs, rs, logTag)) {
                return false;
            }
        }
        return true;
    }

    public final boolean matchesFeatureValues(DeviceFeature f, DeviceFeature rule) {
        for (int key : collectUnfixedKeys(rule)) {
            String pattern = rule.getValue(key);
            String matchedFeature = null;
            // Only the first {...} pair is used and text outside it is ignored. Example: rule
            // value 'x{ab;cd}' with device value 'cd12' matches on 'cd'.
            int start = pattern.indexOf("{");
            int end = pattern.indexOf("}");
            if (start > -1 && end > -1) {
                String keyword = pattern.substring(start + BRACE_SKIP, end);
                matchedFeature = findPrefixSegment(keyword, f.getValue(key), 0);
            } else {
                matchedFeature = findPrefixSegment(pattern, f.getValue(key), 0);
            }
            // An empty keyword yields an empty match, which still counts as success.
            if (matchedFeature == null) {
                return false;
            }
        }
        return true;
    }

    public final List<Integer> collectUnfixedKeys(DeviceFeature rule) {
        List<Integer> keys = new ArrayList<>();
        SparseArray<String> map = rule.getValues();
        for (int i=0; i < map.size(); i++) {
            int key = map.keyAt(i);
            if (isFeatureKey(key) || TextUtils.isEmpty(map.valueAt(i))) {
                continue;
            }
            keys.add(key);
        }
        return keys;
    }

    public static final int BRACE_SKIP  = 1;

    /**
     * Matches fp against fpPattern made of literal segments and {spec} placeholders: each literal
     * must sit at the current position, and each placeholder takes the text up to the next
     * literal, or the rest of fp when nothing follows it, checked by matchesPattern. Example:
     * pattern 'AB{?}CD' and fp 'AB12CDEF': 'AB' at 0, placeholder value '12', 'CD' found at 4,
     * result true; characters after the last literal are not examined.
     */
    public final boolean isInexactMatched2(String fp, String fpPattern, String logTag) {
        /**
         * 如果模式中不包含{}则返回不匹配
         */
        try {
            int bracePos = 0;
            int leftBraceStart = fpPattern.indexOf("{", bracePos);
            int rightBraceStart = fpPattern.indexOf("}", bracePos);
            if (leftBraceStart < 0 || rightBraceStart < 0) {
                return false;
            }
            bracePos = 0;
            int fpPos = 0;
            String fpPrefix = fpPattern.substring(bracePos, leftBraceStart);
            do {
                if (!TextUtils.isEmpty(fpPrefix)) {
                    // indexOf equal to fpPos means the literal starts exactly at the current
                    // position; an occurrence later in fp does not count.
                    if (fp.indexOf(fpPrefix, fpPos) != fpPos){
                        return false;
                    }
                    fpPos += fpPrefix.length();
                }
                if (rightBraceStart <= -1) {
                    break;
                }
                String abstractChar = fpPattern.substring(leftBraceStart + BRACE_SKIP, rightBraceStart);
                bracePos = rightBraceStart + BRACE_SKIP;
                leftBraceStart = fpPattern.indexOf("{", bracePos);
                String fpSurfix;
                int surfixStart;
                if (leftBraceStart > -1) {
                    // Two placeholders with nothing between them cannot be split apart, so the
                    // pattern is rejected.
                    if (leftBraceStart == bracePos) {
                        Logger.log(TAG, "isInexactMatched(). pattern with successive {} is not allowed");
                        return false;
                    }
                    fpSurfix = fpPattern.substring(bracePos, leftBraceStart);
                    // The first occurrence of the following literal ends the placeholder, so a
                    // placeholder value never contains that literal in full.
                    surfixStart = fp.indexOf(fpSurfix, fpPos);
                    if (surfixStart < 0) {
                        return false;
                    }
                } else {
                    fpSurfix = fpPattern.substring(bracePos, fpPattern.length());
                    if (TextUtils.isEmpty(fpSurfix)) {
                        surfixStart = fp.length();
                    } else {
                        surfixStart = fp.indexOf(fpSurfix, fpPos);
                        if (surfixStart < 0) {
                            return false;
                        }
                    }
                }
                String abstractCharValue = fp.substring(fpPos, surfixStart);
                if (!matchesPattern(abstractChar, abstractCharValue)) {
                    return false;
                }
                fpPos += abstractCharValue.length();
                if (TextUtils.isEmpty(fpSurfix)) {
                    break;
                }
                // The literal just used as a boundary becomes the next prefix, so the next pass
                // checks it at surfixStart and steps past it.
                fpPrefix = fpSurfix;
                rightBraceStart = fpPattern.indexOf("}", bracePos);
            } while (true);
            return true;
        } catch (Exception e) {
            // Any exception, e.g. from substring when a '}' comes before its '{', is logged and
            // reported and counts as no match.
            Logger.logException(TAG, "isInexactMatched(). ", e);
            StatisticsReporter.recordResult(0, 1, 2, 2, logTag, "exc=" + e.getMessage() + ",fp=" + fp + ",fpPattern=" + fpPattern);
            return false;
        }
    }

    public final boolean isFeatureKey(int key) {
        for (int k : fixedKeys) {
            if (k == key) {
                return true;
            }
        }
        return false;
    }

    public static final int SEPARATOR_SKIP = 1;

    /**
     * s is the placeholder spec and pattern the device text it must match. A spec that is empty or
     * contains '?' matches anything. Otherwise it reads as
     * prefixes(excludes)prefixes(excludes)...: the text must start with one prefix from each ';'
     * list in turn and must not continue with any exclude. Example: spec 'A;B(C)' accepts 'AD' and
     * rejects 'AC'.
     */
    public final boolean matchesPattern(String s, String pattern) {
        if (!"?".equals(s) && s.length() != 0) {
            if (s.indexOf("?") <= -1) {
                int sLeftBraceStart;
                int sRightBraceStart;
                int patternPos = 0;
                int sPos = 0;
                do {
                    sLeftBraceStart = s.indexOf("(", sPos);
                    sRightBraceStart = s.indexOf(")", sPos);
                    String sValue = null;
                    if (sLeftBraceStart > -1) {
                        sValue = s.substring(sPos, sLeftBraceStart);
                    } else {
                        sValue = s.substring(sPos);
                    }
                    String matchedFeature = findPrefixSegment(sValue, pattern, patternPos);
                    if (matchedFeature == null) {
                        return false;
                    }
                    sPos += sValue.length();
                    patternPos += matchedFeature.length();
                    // With no '(' left, sLeftBraceStart is -1 and this always returns after the
                    // last prefix list; equality means a '(' follows directly and its excludes
                    // must be checked.
                    if (sPos > sLeftBraceStart) {
                        return true;
                    }
                    // Excludes do not advance patternPos, so the next prefix list is matched at
                    // the same position.
                    String exclude = s.substring(sPos + SUFFIX_SKIP, sRightBraceStart); // skip (
                    if (!matchesExcludedPrefix(exclude, pattern, patternPos)) {
                        return false;
                    }
                    sPos = sRightBraceStart + SUFFIX_SKIP; // skip )
                } while (sPos != s.length());
                return true;
            }
        }
        return true;
    }

    /**
     * Returns false when the text at patternPos starts with any ';'-separated token; an empty
     * token, e.g. from '()' or a trailing ';', excludes every text.
     */
    public final boolean matchesExcludedPrefix(String sValue, String pattern, int patternPos) {
        int start = 0;
        int delim = 0;
        do {
            delim = sValue.indexOf(";", start);
            if (delim > -1) {
                String token = sValue.substring(start, delim);
                if (pattern.startsWith(token, patternPos)) {
                    return false;
                }
                start = delim + SEPARATOR_SKIP;
            } else {
                String token = sValue.substring(start);
                if (pattern.startsWith(token, patternPos)) {
                    return false;
                }
                return true;
            }
        } while (true);
    }

    public static final int SUFFIX_SKIP = 1;

    /**
     * @return 返回模式中本次匹配到的字符串. 如果没有匹配到则返回null
     */
    public final String findPrefixSegment(String sValue, String pattern, int patternPos) {
        // Tokens are tried left to right and the first that the text starts with wins, so 'ab;abc'
        // against 'abcd' returns 'ab' and consumes two characters. An empty sValue, or an empty
        // token between separators, matches with ''.
        if (TextUtils.isEmpty(sValue)) {
            return "";
        }
        int start = 0;
        int delim = 0;
        do {
            delim = sValue.indexOf(";", start);
            if (delim > -1) {
                String token = sValue.substring(start, delim);
                if (pattern.startsWith(token, patternPos)) {
                    return token;
                }
                start = delim + SEPARATOR_SKIP;
            } else {
                String token = sValue.substring(start);
                if (pattern.startsWith(token, patternPos)) {
                    return token;
                }
                return null;
            }
        } while (true);
    }

    /**
     * Candidates are appended in call order with no duplicate check.
     */
    public void matchAdapterItem(DeviceFeature f, AdapterInfo2 info, String logTag) {
        if (matchesPair(f, info.feature, logTag)) {
            adapterItems.add(info);
            Logger.log(TAG, "matchAdapterItem, add:{?}, id:{?}", info.feature.toFeatureString(), info.id);
        }
    }

    public void matchListItem(DeviceFeature f, PoiInfo3 item, String logTag, String sceneId) {
        // Type 1 items ignore device features and match only when sceneId equals their diu;
        // sceneId must be non-null here.
        if (item.type == 1) {
            if (sceneId.equals(item.diu)) {
                listItems.add(item);
                Logger.log(TAG, "matchAdapterItem, diu:{?}, id:{?}", item.diu, item.id);
            }
            return;
        }
        if (matchesPair(f, item.feature, logTag)) {
            listItems.add(item);
            Logger.log(TAG, "matchAdapterItem, add:{?}, id:{?}", item.feature.toFeatureString(), item.id);
        }
    }

    /**
     * Returns null when nothing matched. With one candidate it is returned and left in the list;
     * with more, the list is replaced by the chosen or merged item.
     */
    public AdapterInfo2 pickBestAdapterItem() {
        if (adapterItems.isEmpty()) {
            return null;
        }
        AdapterInfo2 firstItem = adapterItems.get(0);
        if (adapterItems.size() == 1) {
            return firstItem;
        }
        List<Pair<Integer, AdapterInfo2>> sortedItems = new LinkedList<>();
        for (AdapterInfo2 item : adapterItems) {
            int score = calcAdapterScore(item);
            int insertIndex = 0;
            // Insertion sort into ascending score order: an item moves past entries with a lower
            // score, and past equal scores only when pickBetterAdapter prefers it, so the best
            // entry ends up last. Example: scores 80, 90, then 80 again with the third preferred
            // over the first give the order first, third, 90.
            while (insertIndex < sortedItems.size() &&
                    score >= sortedItems.get(insertIndex).first &&
                    !(score == sortedItems.get(insertIndex).first && pickBetterAdapter(item, sortedItems.get(insertIndex).second) != item)) {
                insertIndex ++;
            }
            Logger.log(TAG, "getMatchResult,id:{?}, score:{?}, insertIndex:{?}", item.id, score, insertIndex);
            sortedItems.add(insertIndex, new Pair<>(score, item));
        }
        AdapterInfo2 info;
        // On supported channels every candidate is merged in ranked order; otherwise only the
        // highest-ranked one is used.
        if (DeviceAdapterManager.isSupportedDevice(FuncConfig.getInstance().getMainChannelId())) {
            info = mergeAdapterItems(sortedItems);
        } else {
            info = sortedItems.get(sortedItems.size() - 1).second;
        }
        Logger.log(TAG, "adapterItem:{?}", info);
        adapterItems.clear();
        adapterItems.add(info);
        return info;
    }

    public PoiInfo3 pickBestListItem() {
        if (listItems.isEmpty()) {
            return null;
        }
        // Only the first listed match is kept; later matches are discarded regardless of type or
        // feature.
        PoiInfo3 info = listItems.get(0);
        if (listItems.size() == 1) {
            return info;
        }
        Logger.log(TAG, "adapterItem:{?}", info);
        listItems.clear();
        listItems.add(info);
        return info;
    }

    /**
     * The score is 90 with no '{' in key 0, else 70 minus 10 for each '{' after the first, plus 10
     * per other non-empty key, key 14 included. Example: key 0 'AB{?}C{?}' with keys 14 and 5 set
     * gives 70 - 10 + 20 = 80. matchType 2 always scores 0, below any positive score.
     */
    public final int calcAdapterScore(AdapterInfo2 item) {
        DeviceFeature f = item.feature;
        if (item.matchType == 2) {
            Logger.log(TAG, "calcAdapterScore,id:{?}, score:0, coverage, feature:{?}", item.id, f.toFeatureString());
            return 0;
        }
        int score = 0;
        String fv = f.getValue(0);
        int bracePos = 0;
        int leftBraceStart = 0;
        int abstractCharCnt = 0;
        // The index bound only limits iterations; each pass finds the next '{', so every '{' in
        // the value is counted.
        for (int i=0; i < fv.length(); i++) {
            leftBraceStart = fv.indexOf("{", bracePos);
            if (leftBraceStart < 0) {
                break;
            }
            abstractCharCnt ++;
            bracePos = leftBraceStart + BRACE_SKIP;
        }
        score = abstractCharCnt > 0 ? 70 - (abstractCharCnt - 1) * 10 : 90;
        // 加分项
        score += collectNonZeroKeys(f).size() * 10;
        Logger.log(TAG, "calcAdapterScore, id:{?}, score:{?}, feature:{?}", item.id, score, f.toFeatureString());
        return score;
    }

    public final List<Integer> collectNonZeroKeys(DeviceFeature f) {
        List<Integer> keys = new ArrayList<>();
        SparseArray<String> map = f.getValues();
        for (int i=0; i < map.size(); i++) {
            if (map.keyAt(i) == 0) {
                continue;
            }
            if (TextUtils.isEmpty(map.valueAt(i))) {
                continue;
            }
            keys.add(map.keyAt(i));
        }
        return keys;
    }

    /**
     * Prefers the item with more non-empty feature values, then the one with fewer literal '{?}'
     * in key 0, then sourceItem; with one item null the other is returned. This count looks only
     * for '{?}', while calcAdapterScore counts every '{'.
     */
    public final AdapterInfo2 pickBetterAdapter(AdapterInfo2 sourceItem, AdapterInfo2 targetItem) {
        if (sourceItem == null || targetItem == null) {
            return sourceItem != null ? sourceItem : targetItem;
        }
        int sourceFeatureSize = 0;
        for (int i=0; i < sourceItem.feature.getValues().size(); i++) {
            if (!TextUtils.isEmpty(sourceItem.feature.getValues().valueAt(i))) {
                sourceFeatureSize ++;
            }
        }
        int targetFeatureSize = 0;
        for (int i=0; i < targetItem.feature.getValues().size(); i++) {
            if (!TextUtils.isEmpty(targetItem.feature.getValues().valueAt(i))) {
                targetFeatureSize ++;
            }
        }
        if (sourceFeatureSize != targetFeatureSize) {
            return sourceFeatureSize > targetFeatureSize ? sourceItem : targetItem;
        }
        int leftBraceStart = 0;
        int sourceAbstractCharCnt = 0;
        String fv = sourceItem.feature.getValue(0);
        for (leftBraceStart = 0; ; ) {
            leftBraceStart = fv.indexOf("{?}", leftBraceStart);
            if (leftBraceStart == -1) {
                break;
            }
            sourceAbstractCharCnt ++;
            leftBraceStart += 3;
        }
        int targetAbstractCharCnt = 0;
        fv = targetItem.feature.getValue(0);
        for (leftBraceStart = 0; ; ) {
            leftBraceStart = fv.indexOf("{?}", leftBraceStart);
            if (leftBraceStart == -1) {
                break;
            }
            targetAbstractCharCnt ++;
            leftBraceStart += 3;
        }
        return sourceAbstractCharCnt > targetAbstractCharCnt ? targetItem : sourceItem;
    }

    /**
     * Walks the items in ascending rank, so id lists them lowest first joined by '|', and
     * matchType and feature end as those of the top item. Items of matchType 2 add only their id.
     * Config entries and function groups are accumulated, then rebuilt into fresh objects from
     * their config strings.
     */
    public static AdapterInfo2 mergeAdapterItems(List<Pair<Integer, AdapterInfo2>> sortedItems) {
        Logger.log(TAG, "mergeAdapterItem start");
        AdapterInfo2 mergedInfo = new AdapterInfo2();
        mergedInfo.priority = 0;
        AdapterConfigGroup mergedAdapterConfigGroup = new AdapterConfigGroup("", false);
        SparseArray<FuncGroup> mergedFuncGroupMap = AdapterInfo2.createFuncGroups();
        for (Pair<Integer, AdapterInfo2> source : sortedItems) {
            // prepare() runs on every source, matchType 2 included, before its groups are read.
            source.second.prepare();
            if (!TextUtils.isEmpty(mergedInfo.id)) {
                mergedInfo.id += "|";
            }
            mergedInfo.id += source.second.id;
            mergedInfo.matchType = source.second.matchType;
            mergedInfo.feature = source.second.feature;
            if (source.second.matchType == 2) {
                continue;
            }
            mergedAdapterConfigGroup.copyEntries(source.second.configGroup);
            for (int i=0; i < source.second.funcGroups.size(); i++) {
                int k = source.second.funcGroups.keyAt(i);
                FuncGroup v = source.second.funcGroups.valueAt(i);
                // Every key in a source's funcGroups must also exist in createFuncGroups(), since
                // get(k) is used without a null check.
                mergedFuncGroupMap.get(k).copyFrom(v);
            }
        }
        mergedInfo.configGroup = new AdapterConfigGroup(mergedAdapterConfigGroup.toConfigString(), false);
        mergedInfo.funcGroups = AdapterInfo2.createFuncGroups();
        for (int i=0; i < mergedFuncGroupMap.size(); i++) {
            int k = mergedFuncGroupMap.keyAt(i);
            FuncGroup v = mergedFuncGroupMap.valueAt(i);
            mergedInfo.funcGroups.get(k).applyConfig(v.toConfigString(), false);
        }
        Logger.log(TAG, "mergeAdapterItem finish");
        return mergedInfo;
    }

}
