// Stand-in for kotlin.text's MatcherMatchResult group-values list under its minified name.
package t6

fun e_2(match: f_2): List<String> = match.match.groupValues
