#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that res/ defines to the id that the
first commit's R tables give it (com/obtatec/quarivan/R*.java and framework/resources/*.java;
where R$color.java disagrees with R.java, R.java stands). Names pinned by hand in another
values/public_*.xml are left to that file. Run from the project's root after adding resources."""
import glob, os, re, sys

root = sys.argv[1] if len(sys.argv) > 1 else "."
java = os.path.join(root, "src/main/java/com/obtatec/quarivan/")
res = os.path.join(root, "src/main/res/")
TYPES = {1: "attr", 2: "drawable", 3: "layout", 4: "color", 5: "dimen", 6: "xml", 7: "bool", 8: "style",
         9: "string", 10: "anim", 11: "raw", 12: "integer", 13: "array", 14: "id", 15: "menu"}

table, rcolor = {}, []
files = [java + f for f in ("R.java", "R.2.java")] + sorted(glob.glob(java + "R$*.java")) \
    + sorted(glob.glob(java + "framework/resources/*.java"))
for f in files:
    for m in re.finditer(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", open(f, encoding="utf-8").read()):
        v = int(m.group(2), 0)
        if v >> 24 != 0x7f:
            continue
        key = (TYPES[(v >> 16) & 0xff], m.group(1))
        if f.endswith("R$color.java"):
            rcolor.append((key, v))
        else:
            table.setdefault(key, v)
used = set(table.values())
for key, v in rcolor:
    if key not in table and v not in used:
        table[key] = v
        used.add(v)

defined, by_hand = set(), set()
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "bool": "bool",
              "integer": "integer", "array": "array", "string-array": "array", "integer-array": "array",
              "attr": "attr", "drawable": "drawable", "plurals": "plurals"}
for f in glob.glob(res + "values*/*.xml"):
    text = open(f, encoding="utf-8").read()
    if os.path.basename(f).startswith("public"):
        if os.path.basename(f) != "public.xml":
            by_hand |= set(re.findall(r'<public\s+type="(\w+)"\s+name="([\w.]+)"', text))
        continue
    for tag, name in re.findall(r'<([\w-]+)\s[^>]*?name="([\w.]+)"', text):
        if tag == "item":
            continue
        if tag in VALUE_TAGS:
            defined.add((VALUE_TAGS[tag], name.replace(".", "_")))
    for m in re.finditer(r'<item\s([^>]*)>', text):
        a = dict(re.findall(r'(\w+)="([^"]*)"', m.group(1)))
        if "type" in a and "name" in a:
            defined.add((a["type"], a["name"]))
for d in glob.glob(res + "*/"):
    typ = os.path.basename(d.rstrip("/")).split("-")[0]
    if typ == "values":
        continue
    for f in glob.glob(d + "*"):
        defined.add((typ, os.path.basename(f).split(".")[0]))
        if f.endswith(".xml"):
            defined |= {("id", n) for n in re.findall(r'@\+id/(\w+)', open(f, encoding="utf-8").read())}
for f in glob.glob(res + "values*/*.xml"):
    defined |= {("id", n) for n in re.findall(r'@\+id/(\w+)', open(f, encoding="utf-8").read())}

pins = sorted((t, n, table[(t, n)]) for t, n in defined if (t, n) in table and (t, n) not in by_hand)
with open(res + "values/public.xml", "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Made by .ci/pin_ids.py: the ids of the first commit\'s R tables. -->\n<resources>\n')
    for t, n, v in pins:
        out.write(f'    <public type="{t}" name="{n}" id="0x{v:08x}" />\n')
    out.write("</resources>\n")
print(f"pinned {len(pins)} of {len(defined)} defined resources")
