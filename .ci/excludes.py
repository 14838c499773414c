#!/usr/bin/env python3
"""Rewrites the compiler excludes in pom.xml: every source file that does not compile yet, and every file
that needs one of them, is left out. Run from the project root: python3 .ci/excludes.py [build dir]"""
import re, subprocess, sys

build = sys.argv[1] if len(sys.argv) > 1 else "target"
MVN = "mvn -q -B -o compile -Dbuild.dir=%s %s 2>&1"
ERR = re.compile(r"(?:src/main/java|stubs/java)/(\S+?\.java):\[")


def write(excluded):
    p = open("pom.xml").read()
    a = p.index("\n", p.index("<!-- Parts not yet compiling")) + 1
    b = p.index("          </excludes>", a)
    body = "".join("            <exclude>%s</exclude>\n" % e
                   for e in sorted(set(x.replace("$$", "*") for x in excluded)))
    open("pom.xml", "w").write(p[:a] + body + p[b:])


def failing(profile=""):
    out = subprocess.run(MVN % (build, profile), shell=True, capture_output=True, text=True).stdout
    return set(ERR.findall(out)), out


excluded, _ = failing("-Pwhole")
while True:
    write(excluded)
    new, out = failing()
    print(len(excluded), "excluded,", len(new - excluded), "more failing", flush=True)
    if not new - excluded:
        break
    excluded |= new
if ERR.search(out) or "BUILD FAILURE" in out or "[ERROR]" in out:
    print(out[-3000:])
